/*
 * Static slots for the lifecycle listener, application and tracker; ActivityCallbacks casts
 * tracker to ActivityTracker.
 */
package app.game.base.lifecycle;

import android.app.Application;

import app.game.base.lifecycle.internal.api.LifecycleListener;

public class LifecycleManager {

    public static LifecycleListener listener;

    public static Application application;

    public static Object tracker;
}
