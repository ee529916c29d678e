/*
 * Answers the out-of-hints popup. Confirming reuses or creates the fragment's reward callback,
 * raises adRewardedFlag and asks AdManager to show a rewarded ad from the configured id list.
 * Cancelling does nothing.
 */
package app.game.board;

import app.billing.AdManager;
import app.game.board.callback.AdapterHost;

import com.calvofen.config.AdConfig;

/**
 * Out of hints: confirming plays a rewarded video that grants hints.
 */
public class HintDialogListener implements AdapterHost {
    public GameFragment fragment;

    public HintDialogListener(GameFragment f) {
        this.fragment = f;
    }

    @Override
    public void onConfirm() {
        GameFragment f = fragment;
        // Nothing is requested once the fragment is destroyed or has no activity, because the ad
        // call needs an activity.
        if (f.destroyed || f.getActivity() == null) return;
        // The callback is created once and kept on the fragment, so later hint requests share it.
        if (f.rewardCallback == null) {
            f.rewardCallback = f.new RewardAdCallback();
        }
        f.adRewardedFlag = true;
        AdManager.showRewardAd(f.getActivity(), AdConfig.getRewardIdList(), f.rewardCallback);
    }

    @Override
    public void onCancel() {
    }
}
