/*
 * Handles a tap on a DailyRewardDialog's double-claim choice. It logs the tap and records whether
 * a reward ad is available. If an ad is ready, it is shown with a RewardClaimAdCaller for the
 * dialog; otherwise a not-ready toast appears and a reward ad load starts.
 */
package app.game.popup;

import app.common.ToastHelper;
import app.billing.AdManager;
import app.game.board.ads.PressFeedbackTouchListener;
import app.util.AppUtils;
import com.calvofen.config.AdConfig;
import com.calvofen.colorpuzzle.R;

import java.util.Arrays;

public final class RewardDoubleClaimCallback implements PressFeedbackTouchListener.TapListener {
    public final DailyRewardDialog rewardDialog;

    public RewardDoubleClaimCallback(DailyRewardDialog rewardDialog) {
        this.rewardDialog = rewardDialog;
    }

    @Override
    public final void onTap() {
        AppUtils.logEvent("finish_reward_doubleclaim");
        AppUtils.logEvent("ad_reward");
        // The availability flag is recorded as the string "true" or "false", paired with a tag
        // naming this entry point.
        AppUtils.setAnalyticsList("has_ad_reward",
                Arrays.asList(Boolean.toString(AdManager.isRewardAvailable(AdConfig.getRewardIdList())),
                        "ad_reward_finish_reward_claim"));
        try {
            // Availability is checked again here, so the decision uses the state at this moment.
            if (!AdManager.isRewardAvailable(AdConfig.getRewardIdList())) {
                AppUtils.logEvent("ad_reward_no_fill");
                ToastHelper.show(R.string.reward_ad_not_ready);
                // Loading now gives a later tap a chance of finding an ad ready. The dialog stays
                // open.
                AdManager.loadRewardAd(rewardDialog.activity, AdConfig.getRewardIdList());
            } else {
                AdManager.showRewardAd(rewardDialog.activity, AdConfig.getRewardIdList(), new RewardClaimAdCaller(rewardDialog));
            }
        } catch (Exception e) {}
    }

}
