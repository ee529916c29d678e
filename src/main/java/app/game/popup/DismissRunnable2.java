package app.game.popup;

/**
 * The pause callbacks post this with a 100 ms delay so the dialog closes after the listener has
 * run.
 */
public class DismissRunnable2 implements Runnable {
    public final GameResultDialog pauseDialog;

    public DismissRunnable2(GameResultDialog dialog) {
        this.pauseDialog = dialog;
    }

    @Override
    public void run() {
        pauseDialog.dismiss();
    }
}
