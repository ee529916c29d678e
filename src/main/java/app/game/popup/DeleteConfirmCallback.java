/*
 * Handles the confirm tap of an AdDialog. It bumps the shared "gameSizePageExitShowAdCount"
 * counter, then calls the dialog's listener onConfirm if a listener is set. It closes the dialog
 * 100 ms later through DismissRunnable.
 */
package app.game.popup;

import android.os.Handler;

import app.game.board.ads.PressFeedbackTouchListener;
import app.prefs.PrefsHelper;

public final class DeleteConfirmCallback implements PressFeedbackTouchListener.TapListener {

    public final AdDialog dialog;

    public DeleteConfirmCallback(AdDialog adDialog) {
        this.dialog = adDialog;
    }

    @Override
    public final void onTap() {
        AdDialog adDialog = this.dialog;
        // ResultDialog's close button bumps the same counter. A missing value is read as 0, so the
        // first confirm stores 1.
        int num = PrefsHelper.getInt(adDialog.getContext(), "gameSizePageExitShowAdCount", 0);
        PrefsHelper.putInt(adDialog.getContext(), "gameSizePageExitShowAdCount", num + 1);
        if (adDialog.listener != null) {
            adDialog.listener.onConfirm();
        }
        // new Handler() binds to the calling thread's looper, so onTap must run on a looper
        // thread.
        new Handler().postDelayed(new DismissRunnable(adDialog), 100L);
    }
}
