/*
 * Each click creates and shows a new MoreSettingsDialog built on the settings dialog's activity.
 */
package app.game.popup;

import android.view.View;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final SettingsDialog settings;

    @Override
    public final void onClick(View view) {
        (new MoreSettingsDialog(this.settings.activity)).show();
    }

    public OpenSettingsClickListener(SettingsDialog settings) {
        this.settings = settings;
    }
}
