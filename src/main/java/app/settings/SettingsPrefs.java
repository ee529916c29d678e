package app.settings;
// provisional (popup)

import android.content.Context;

import app.prefs.PrefsHelper;

public class SettingsPrefs {
    private static final SettingsPrefs INSTANCE = new SettingsPrefs();

    public static SettingsPrefs getInstance() {
        return INSTANCE;
    }

    public boolean isMusicEnabled(Context context) {
        return PrefsHelper.getBoolean(context, "music_enabled", true);
    }

    public boolean isSoundEnabled(Context context) {
        return PrefsHelper.getBoolean(context, "sound_enabled", true);
    }

    public void setMusicEnabled(boolean enabled, Context context) {
        PrefsHelper.putBoolean(context, "music_enabled", enabled);
    }

    public void setSoundEnabled(boolean enabled, Context context) {
        PrefsHelper.putBoolean(context, "sound_enabled", enabled);
    }
}
