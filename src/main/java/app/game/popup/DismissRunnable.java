/*
 * Dismisses its AdDialog when run; DeleteConfirmCallback posts it 100 ms after a confirm tap.
 */
package app.game.popup;

public class DismissRunnable implements Runnable {
    public final AdDialog dialog;

    public DismissRunnable(AdDialog adDialog) {
        this.dialog = adDialog;
    }

    @Override
    public void run() {
        this.dialog.dismiss();
    }
}
