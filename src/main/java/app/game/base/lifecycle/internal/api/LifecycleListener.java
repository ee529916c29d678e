/*
 * Notified when the app as a whole moves to foreground or background.
 */
package app.game.base.lifecycle.internal.api;

import android.app.Activity;

public interface LifecycleListener {

    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
