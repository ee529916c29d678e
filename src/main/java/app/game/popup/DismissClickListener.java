package app.game.popup;

import android.view.View;

/**
 * Cancels and closes the AdDialog it was built with, whichever view is clicked.
 */
public class DismissClickListener implements View.OnClickListener {

    public final AdDialog dialog;

    public DismissClickListener(AdDialog adDialog) {
        this.dialog = adDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
        this.dialog.dismiss();
    }
}
