package app.settings;
// provisional (board)

import android.content.Context;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

public class SettingsPrefs {
    private static final SettingsPrefs instance = new SettingsPrefs();

    public static SettingsPrefs getInstance() {
        return instance;
    }

    public boolean isSoundOn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getBoolean("sound", true);
    }

    public void playSound(Context context, int rawRes) {
        if (context == null || !isSoundOn(context)) return;
        MediaPlayer player;
        try {
            player = MediaPlayer.create(context.getApplicationContext(), rawRes);
        } catch (RuntimeException e) {
            return;
        }
        if (player == null) return;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
