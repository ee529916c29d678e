/*
 * Music and sound switches kept in puzzle_prefs through PrefsHelper, both on until first turned
 * off, plus playback of a raw sound that obeys the sound switch.
 */
package app.settings;

import android.content.Context;
import android.media.MediaPlayer;

import app.prefs.PrefsHelper;

public class SettingsPrefs {

    private static final SettingsPrefs instance = new SettingsPrefs();

    public static SettingsPrefs getInstance() {
        return instance;
    }

    public boolean isMusicEnabled(Context context) {
        return PrefsHelper.getBoolean(context, "p_music_open", true);
    }

    public void setMusicEnabled(boolean enabled, Context context) {
        PrefsHelper.putBoolean(context, "p_music_open", enabled);
    }

    public boolean isSoundEnabled(Context context) {
        return PrefsHelper.getBoolean(context, "p_sound_open", true);
    }

    public void setSoundEnabled(boolean enabled, Context context) {
        PrefsHelper.putBoolean(context, "p_sound_open", enabled);
    }

    public void playSound(Context context, int rawId) {
        // With no context, or with sound turned off, nothing plays.
        if (context == null || !isSoundEnabled(context)) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player != null) {
            // Each player releases itself when it finishes, so repeated calls do not keep players
            // alive. MediaPlayer.create returns null when the resource cannot be played.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
