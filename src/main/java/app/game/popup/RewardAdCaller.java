/*
 * Logs the events of the double-reward video and passes the close result back to the
 * RewardAdDialog that created this caller.
 */
package app.game.popup;

import android.coloring.tm.monetize.MediationCaller;

import app.util.AppUtils;

public class RewardAdCaller extends MediationCaller {
    public final RewardAdDialog dialog;

    @Override
    public void onAdImpression(String adKey) {
        // super runs first, so MediationCaller's own handling happens before the app's analytics
        // events.
        super.onAdImpression(adKey);
        AppUtils.logEvent("ad_reward_show");
        AppUtils.logEvent("ad_reward_progress_doubleclaim");
    }

    @Override
    public void onAdClick() {
        super.onAdClick();
        AppUtils.setAnalyticsProperty("ad_reward_click", "ad_reward_progress_doubleclaim");
    }

    @Override
    public void onAdClosed(String adKey, int watchState) {
        super.onAdClosed(adKey, watchState);
        // A watchState of 1 maps to result 2 for the dialog's listener; any other value maps to 0,
        // the same result as declining.
        if (watchState == 1) {
            RewardAdDialog.finishWithResult(this.dialog, 2);
        } else {
            RewardAdDialog.finishWithResult(this.dialog, 0);
        }

    }

    public RewardAdCaller(RewardAdDialog dialog) {
        this.dialog = dialog;
    }
}
