/*
 * Reacts to the settings dialog's music switch. It saves the new state, logs it, then starts or
 * pauses music through the hosting MainActivity's music service, and finally shows a toast naming
 * the new state.
 */
package app.game.popup;

import android.widget.CompoundButton;

import com.calvofen.colorpuzzle.MainActivity;
import com.calvofen.colorpuzzle.R;

import app.settings.SettingsPrefs;
import app.util.AppUtils;

public class MusicSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsDialog settings;

    public MusicSwitchListener(SettingsDialog settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The settings dialog's activity must be a MainActivity, or this cast throws
        // ClassCastException.
        final MainActivity mainActivity = (MainActivity) this.settings.activity;
        SettingsPrefs.getInstance().setMusicEnabled(isChecked, mainActivity.getApplicationContext());

        if(isChecked){
            AppUtils.logEvent("setting_music_on");
            // A null musicService has nothing to play through, so the service itself is started
            // instead of playback.
            if (mainActivity.musicService == null) {
                // The service connects later; a bind the system refused means it failed, and a
                // toast reports it.
                if (!mainActivity.startMusicService()) {
                    AppUtils.showToastResId(mainActivity.getApplicationContext(), R.string.music_start_failed);
                }
            } else {
                mainActivity.musicService.startPlayback();
            }

        }else {
            AppUtils.logEvent("setting_music_off");
            // With music off and no service present there is nothing to pause, so only the saved
            // setting and the toast change.
            if (mainActivity.musicService != null) {
                mainActivity.musicService.pausePlayback();
            }
        }
        AppUtils.showToast(this.settings.getContext(), this.settings.getContext().getString(isChecked ? R.string.toast_music_on : R.string.toast_music_off));

    }
}
