package app.game.board.loader;
// provisional (core)

public interface ImageLoadCallback {
    void onImageLoaded(String key, boolean success);
}
