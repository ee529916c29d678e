package app.game.popup;

import android.coloring.tm.monetize.MediationCaller;

import app.util.AppUtils;

/**
 * Reward ad of the doubled claim: a watched ad closes the dialog and reports onReward(2, null);
 * otherwise the dialog stays open.
 */
public class RewardClaimAdCaller extends MediationCaller {
    public final DailyRewardDialog dialog;

    public RewardClaimAdCaller(DailyRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdImpression(String adKey) {
        super.onAdImpression(adKey);
        AppUtils.logEvent("ad_reward_show");
    }

    @Override
    public void onAdClosed(String adKey, int watchState) {
        super.onAdClosed(adKey, watchState);
        if (watchState == 1) {
            dialog.dismiss();
            if (dialog.rewardListener != null) {
                dialog.rewardListener.onReward(2, null);
            }
        }
    }
}
