package app.game.popup;

import app.dialog.BaseDialog;
import app.util.AppUtils;

public class RateFeedbackListener implements BaseDialog.PopupCallback {

    /**
     * The fragment argument is unused. This listener only logs events, and onFirstAction logs nothing.
     */
    public RateFeedbackListener(final SettingsDialog fragment) {

    }

    @Override
    public void onThirdAction() {
        AppUtils.logEvent("setting_rate_feedback");
    }

    @Override
    public void onFirstAction() {
    }

    @Override
    public void onSecondAction() {
        AppUtils.logEvent("setting_rate_submit");
    }
}
