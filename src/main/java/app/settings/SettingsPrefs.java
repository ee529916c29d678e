package app.settings;
// provisional (gallery)

import android.content.Context;

public class SettingsPrefs {
    public static final SettingsPrefs INSTANCE = new SettingsPrefs();

    public static SettingsPrefs getInstance() {
        return INSTANCE;
    }

    public boolean isMusicEnabled(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("music", true);
    }
}
