/*
 * Click listener that dismisses the CloseableDialog it was built with, whichever view was clicked.
 */
package app.game.popup;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final CloseableDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public CloseClickListener(CloseableDialog closeableDialog) {
        this.dialog = closeableDialog;
    }
}
