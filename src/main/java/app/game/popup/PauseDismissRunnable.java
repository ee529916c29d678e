/*
 * Closes the given PauseDialog when run. The pause continue and exit callbacks post it with a 100
 * ms delay.
 */
package app.game.popup;

public class PauseDismissRunnable implements Runnable {
    public final PauseDialog pauseDialog;

    public PauseDismissRunnable(PauseDialog dialog) {
        this.pauseDialog = dialog;
    }

    @Override
    public void run() {
        pauseDialog.dismiss();
    }
}
