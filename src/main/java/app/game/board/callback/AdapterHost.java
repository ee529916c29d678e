package app.game.board.callback;
// provisional (board)

public interface AdapterHost {

    void onConfirm();

    void onCancel();
}
