package app.ui.main;

import android.content.Context;

import app.config.ConfigCallback;

/**
 * When the remote config has not arrived, applies the one kept from an earlier launch.
 */
public class ConfigLoadThread extends Thread {
    public final Context context;

    public ConfigLoadThread(SplashFragment fragment) {
        this.context = fragment.getContext() == null ? null : fragment.getContext().getApplicationContext();
    }

    @Override
    public void run() {
        if (ConfigCallback.loaded || context == null) {
            return;
        }
        String json = context.getSharedPreferences(ConfigCallback.PREFS, Context.MODE_PRIVATE).getString(ConfigCallback.KEY_CONFIG, null);
        if (json != null) {
            ConfigCallback.apply(json);
        }
    }
}
