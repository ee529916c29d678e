/*
 * Logs a background-setting click and opens a new ColorPickerDialog on the settings dialog's
 * activity. This listener does not close the settings dialog.
 */
package app.game.popup;

import android.view.View;

import app.util.AppUtils;

public class SettingsClickListener implements View.OnClickListener {
    public final SettingsDialog settingsDialog;

    public SettingsClickListener(SettingsDialog dialog) {
        this.settingsDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logEvent("setting_background_click");
        ColorPickerDialog dialog = new ColorPickerDialog(settingsDialog.activity);
        dialog.show();
    }
}
