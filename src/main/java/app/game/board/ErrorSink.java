/*
 * Supplies the error message string resource, unknown_error unless overridden.
 */
package app.game.board;

public interface ErrorSink {

    default int messageRes() {
        return com.calvofen.colorpuzzle.R.string.unknown_error;
    }
}
