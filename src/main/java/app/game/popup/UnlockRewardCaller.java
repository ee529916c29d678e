/*
 * Reward-ad callback bound to one UnlockHost: after the base handling, a close with watchState 1
 * calls onUnlocked, and any other state unlocks nothing.
 */
package app.game.popup;

import android.coloring.tm.monetize.MediationCaller;

/**
 * Reward ad of an unlock: a watched ad unlocks.
 */
public class UnlockRewardCaller extends MediationCaller {
    public final UnlockHost host;

    public UnlockRewardCaller(UnlockHost host) {
        this.host = host;
    }

    @Override
    public void onAdClosed(String adKey, int watchState) {
        super.onAdClosed(adKey, watchState);
        if (watchState == 1) {
            host.onUnlocked();
        }
    }
}
