/*
 * Writes the tracking setting once per process to the user_settings preferences. SdkManager.init
 * must run first, because save reads its context.
 */
package app.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

public class UserSettings {

    public static final UserSettings INSTANCE = new UserSettings();

    public static final Setting trackingSetting = new Setting("tracking_enabled", Boolean.TRUE);

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public void initialize() {
        // compareAndSet lets only the first of any concurrent calls write.
        if (initialized.compareAndSet(false, true)) {
            save(trackingSetting);
        }
    }

    public void save(Setting setting) {
        SharedPreferences prefs = SdkManager.applicationContext.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
        // The value is stored under the setting's key, and lastUpdated under that key plus _time.
        prefs.edit().putBoolean(setting.key, setting.value).putLong(setting.key + "_time", setting.lastUpdated).apply();
    }

    public static class Setting {
        public final String key;
        public Boolean value;
        public long lastUpdated;

        public Setting(String key, Boolean value) {
            this.key = key;
            this.value = value;
        }
    }
}
