/*
 * Answers the unlock dialog. When a reward ad is available it shows one, with an
 * UnlockRewardCaller for the host; otherwise it toasts that the ad is not ready and requests a new
 * load. Cancel does nothing.
 */
package app.game.popup;

import com.calvofen.colorpuzzle.R;
import com.calvofen.config.AdConfig;

import app.billing.AdManager;
import app.common.ToastHelper;

public class RewardAdCallback implements UnlockDialog.UnlockDialogListener {
    public final UnlockHost host;

    public RewardAdCallback(final UnlockHost fragment) {
        this.host = fragment;
    }

    @Override
    public void onRewardAvailable() {
        AdManager.showRewardAd(host.activity, AdConfig.getRewardIdList(), new UnlockRewardCaller(host));
    }

    @Override
    public void onRewardUnavailable() {
        ToastHelper.show(R.string.reward_ad_not_ready);
        AdManager.loadRewardAd(this.host.activity, AdConfig.getRewardIdList());
    }

    @Override
    public void onCancel() {

    }
}
