/*
 * Handles a tap on a DailyRewardDialog's plain claim choice. It logs the event, closes the dialog,
 * and then calls rewardListener.onReward(0, null), so rewardListener must be set before the tap.
 */
package app.game.popup;

import app.game.board.ads.PressFeedbackTouchListener;
import app.util.AppUtils;

public final class RewardClaimCallback implements PressFeedbackTouchListener.TapListener {
    public final DailyRewardDialog rewardDialog;

    public RewardClaimCallback(DailyRewardDialog rewardDialog) {
        this.rewardDialog = rewardDialog;
    }

    @Override
    public final void onTap() {
        AppUtils.logEvent("finish_reward_claim");
        rewardDialog.dismiss();
        rewardDialog.rewardListener.onReward(0, null);
    }

}
