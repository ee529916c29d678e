/*
 * Runnable that does nothing once its fragment is destroyed or detached; otherwise it asks
 * AdManager for the rewarded unit, which skips a unit already cached or loading.
 */
package app.game.board;

import app.billing.AdManager;

import com.calvofen.config.AdConfig;

/**
 * Loads a rewarded video for the hint offers.
 */
public class AdDelayTask implements Runnable {
    public GameFragment fragment;

    public AdDelayTask(GameFragment f) {
        this.fragment = f;
    }

    @Override
    public void run() {
        if (fragment.destroyed || fragment.getActivity() == null) return;
        AdManager.loadRewardAd(fragment.getActivity(), AdConfig.getRewardIdList());
    }
}
