package app.game.popup;

import android.view.View;

import app.util.AppUtils;

/**
 * Home button of the pause dialog: leaves the game like the quit choice.
 */
public class PauseHomeClickListener implements View.OnClickListener {
    public final PauseDialog pauseDialog;

    public PauseHomeClickListener(PauseDialog dialog) {
        this.pauseDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.logEvent("game_pause_home");
        if (pauseDialog.listener != null) {
            pauseDialog.listener.onConfirm();
        }
        pauseDialog.dismiss();
    }
}
