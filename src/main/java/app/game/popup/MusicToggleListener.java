/*
 * Handles the pause dialog's music switch. It stores the new setting through SettingsPrefs, then
 * acts on MainActivity's music service. Turning music on either resumes a bound service or
 * requests a bind; turning it off pauses the service when one exists. Each change ends with a
 * music on or off toast.
 */
package app.game.popup;

import com.calvofen.colorpuzzle.R;
import android.widget.CompoundButton;

import app.settings.SettingsPrefs;
import app.util.AppUtils;
import com.calvofen.colorpuzzle.MainActivity;
import com.calvofen.colorpuzzle.services.MusicService;

public class MusicToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final PauseDialog pauseDialog;

    public MusicToggleListener(PauseDialog dialog) {
        this.pauseDialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The setting is saved before any playback change, so it persists even if binding fails.
        SettingsPrefs.getInstance().setMusicEnabled(isChecked, pauseDialog.mainActivity.getApplicationContext());
        if (isChecked) {
            AppUtils.logEvent("game_pause_music_on");
            MainActivity activity = pauseDialog.mainActivity;
            // With no service bound, binding is requested; the service connects later, so only a
            // bind the system refused shows the not-found toast.
            if (activity.musicService == null) {
                if (!activity.bindMusicService()) {
                    AppUtils.showToastResId(activity.getApplicationContext(), R.string.error_music_not_found);
                }
            } else {
                // The service is already bound here, so playback resumes directly.
                activity.musicService.startPlayback();
            }
        } else {
            AppUtils.logEvent("game_pause_music_off");
            MusicService instance = pauseDialog.mainActivity.musicService;
            // A null service means nothing is playing, so there is nothing to pause.
            if (instance != null) {
                instance.pausePlayback();
            }
        }
        // This toast appears on every change, including right after the not-found toast when
        // binding fails.
        AppUtils.showToast(pauseDialog.getContext(), pauseDialog.getContext().getString(isChecked ? R.string.music_on : R.string.music_off));
    }
}
