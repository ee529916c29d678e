/*
 * Counts started activities to tell app foreground from background, calling the tracker's listener
 * on the first start and the last stop.
 */
package app.game.base.lifecycle.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.game.base.lifecycle.LifecycleManager;
import app.game.base.lifecycle.internal.api.LifecycleListener;

public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    private int startedCount;

    /**
     * Read on every call through LifecycleManager.tracker, which must already hold an
     * ActivityTracker.
     */
    private LifecycleListener listener() {
        return ((ActivityTracker) LifecycleManager.tracker).listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the old count, so only the step from 0 to 1 fires; moving between
        // activities starts the next one before the last one stops, so the count stays above zero.
        if (startedCount++ == 0 && listener() != null) {
            listener().onForeground(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0 && listener() != null) {
            listener().onBackground(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
