package app.game.popup;

import app.game.board.ads.PressFeedbackTouchListener;
import app.dialog.BaseDialog;
import app.util.AppUtils;

/**
 * Watch-video choice. It runs callback.onSecondAction() if a callback is set, and only then
 * dismisses the unlock dialog.
 */
public final class UnlockVideoCallback implements PressFeedbackTouchListener.TapListener {
    public final UnlockPopupDialog unlockDialog;

    public UnlockVideoCallback(UnlockPopupDialog unlockDialog) {
        this.unlockDialog = unlockDialog;
    }

    @Override
    public final void onTap() {
        AppUtils.logEvent("pic_click_unlock_video");
        BaseDialog.PopupCallback callback = unlockDialog.callback;
        if (callback != null) {
            callback.onSecondAction();
        }
        unlockDialog.dismiss();
    }

}
