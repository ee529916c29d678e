/*
 * Listener that only logs each transition at debug level under the tag Lifecycle, naming the
 * activity by its simple class name.
 */
package app.game.base.lifecycle.internal.impl;

import android.app.Activity;
import android.util.Log;

import app.game.base.lifecycle.internal.api.LifecycleListener;

public class DefaultLifecycleListener implements LifecycleListener {

    @Override
    public void onForeground(Activity activity) {
        Log.d("Lifecycle", "foreground " + activity.getClass().getSimpleName());
    }

    @Override
    public void onBackground(Activity activity) {
        Log.d("Lifecycle", "background " + activity.getClass().getSimpleName());
    }
}
