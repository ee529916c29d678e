package app.game.board;

import app.billing.AdManager;

import com.calvofen.config.AdConfig;

/**
 * Loads the interstitial shown when the player leaves the game.
 */
public class AdPreloadTask implements Runnable {
    public GameFragment fragment;

    public AdPreloadTask(GameFragment f) {
        this.fragment = f;
    }

    @Override
    public void run() {
        if (fragment.destroyed || fragment.getActivity() == null) return;
        AdManager.loadInter(fragment.getActivity(), AdConfig.getInterIdList(), 0, false, null);
    }
}
