package app.game.popup;

import android.app.Activity;

/**
 * Screen that unlocks something once a reward ad was watched.
 */
public abstract class UnlockHost {
    public Activity activity;

    public UnlockHost(Activity activity) {
        this.activity = activity;
    }

    public abstract void onUnlocked();
}
