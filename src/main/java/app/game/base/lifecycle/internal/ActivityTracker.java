/*
 * Groups the application, its callbacks and the listener that ActivityCallbacks reads through
 * LifecycleManager.tracker.
 */
package app.game.base.lifecycle.internal;

import android.app.Application;

import app.game.base.lifecycle.internal.api.LifecycleListener;

public class ActivityTracker {

    public Application application;

    public ActivityCallbacks callbacks;

    public LifecycleListener listener;
}
