/*
 * Logs any throwable with its stack trace at error level under one fixed tag.
 */
package app.game.board.util.log;

import android.util.Log;

public class ErrorReporter {

    public static void report(Throwable throwable) {
        Log.e("ErrorReporter", "caught", throwable);
    }
}
