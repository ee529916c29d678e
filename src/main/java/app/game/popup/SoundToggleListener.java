/*
 * Handles the pause dialog's sound switch. It logs on or off, stores the choice through
 * SettingsPrefs, and shows a sound on or off toast. Unlike the music switch, it starts or stops no
 * playback itself; the stored setting is the only state it changes.
 */
package app.game.popup;

import com.calvofen.colorpuzzle.R;
import android.widget.CompoundButton;

import app.settings.SettingsPrefs;
import app.util.AppUtils;

public class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final PauseDialog pauseDialog;

    public SoundToggleListener(PauseDialog dialog) {
        this.pauseDialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            AppUtils.logEvent("game_pause_sound_on");
        } else {
            AppUtils.logEvent("game_pause_sound_off");
        }
        // The dialog's own context is used here, whereas the music switch passes the activity's
        // application context.
        SettingsPrefs.getInstance().setSoundEnabled(isChecked, pauseDialog.getContext());
        AppUtils.showToast(pauseDialog.getContext(), pauseDialog.getContext().getString(isChecked ? R.string.sound_on : R.string.sound_off));
    }
}
