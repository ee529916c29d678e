package app.game.board;

/**
 * Play clock of the current game.
 */
public class GameTimer {
    public static long startedAt = 0L;

    public static void start() {
        startedAt = System.currentTimeMillis();
    }

    public static void stop() {
        startedAt = 0L;
    }
}
