package app.game.popup;

import app.game.board.ads.AdLoader2;
import app.util.AppUtils;

/**
 * Claim choice: the dialog is dismissed first, then onReward(0, null) is called. rewardListener
 * must be non-null.
 */
public final class RewardClaimCallback implements AdLoader2.ExitListener {
    public final DailyRewardDialog rewardDialog;

    public RewardClaimCallback(DailyRewardDialog rewardDialog) {
        this.rewardDialog = rewardDialog;
    }

    @Override
    public final void onExit() {
        AppUtils.logEvent("finish_reward_claim");
        rewardDialog.dismiss();
        rewardDialog.rewardListener.onReward(0, null);
    }

}
