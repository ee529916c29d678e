package app.game.board.util.log;
// provisional (board)

import android.util.Log;

/**
 * Crash reporting is not rebuilt: reported errors are logged.
 */
public class ErrorReporter {

    public static void report(Throwable t) {
        Log.e("ErrorReporter", String.valueOf(t), t);
    }
}
