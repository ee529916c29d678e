/*
 * Logs "setting_rate_close" on every onReward call, whatever type and detail it receives; the
 * settings dialog passed in is not kept.
 */
package app.game.popup;

import app.dialog.BaseDialog;
import app.util.AppUtils;

public class RateCloseListener implements BaseDialog.DailyRewardListener {

    public RateCloseListener(final SettingsDialog fragment) {

    }

    @Override
    public void onReward(int type, String detail) {
        AppUtils.logEvent("setting_rate_close");
    }
}
