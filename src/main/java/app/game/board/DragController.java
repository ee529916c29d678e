package app.game.board;
// provisional (popup)

public class DragController {
    public static LevelSizeSpec[] sizeSpecs = {new LevelSizeSpec(16), new LevelSizeSpec(36), new LevelSizeSpec(64),
            new LevelSizeSpec(100), new LevelSizeSpec(144), new LevelSizeSpec(196)};
    public static LevelSizeSpec[] altSizeSpecs = {new LevelSizeSpec(12), new LevelSizeSpec(24), new LevelSizeSpec(48),
            new LevelSizeSpec(80), new LevelSizeSpec(120), new LevelSizeSpec(168)};

    public static class LevelSizeSpec {
        public int size;

        public LevelSizeSpec(int size) {
            this.size = size;
        }
    }
}
