package app.game.board.callback;

/**
 * Answer of a confirm popup: confirmed or cancelled.
 */
public interface AdapterHost {
    void onConfirm();

    void onCancel();
}
