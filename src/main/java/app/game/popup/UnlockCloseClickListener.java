/*
 * Closing the unlock popup calls the callback's onFirstAction and then dismisses the popup;
 * callback must be set, since it is called without a null check.
 */
package app.game.popup;

import android.view.View;

public final class UnlockCloseClickListener implements View.OnClickListener {
    public final UnlockPopupDialog dialog;

    @Override
    public final void onClick(View it) {
        dialog.callback.onFirstAction();
        dialog.dismiss();
    }

    public UnlockCloseClickListener(UnlockPopupDialog dialog) {
        this.dialog = dialog;
    }
}
