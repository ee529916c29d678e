package app.game.popup;

import android.os.Handler;

import app.game.board.ads.PressFeedbackTouchListener;
import app.game.board.callback.AdapterHost;
import app.util.AppUtils;

/**
 * Exit choice in the pause dialog. It calls listener.onConfirm() if a listener is set, then
 * dismisses the dialog 100 ms later.
 */
public final class PauseExitCallback implements PressFeedbackTouchListener.TapListener {
    public final PauseDialog pauseDialog;

    public PauseExitCallback(PauseDialog dialog) {
        this.pauseDialog = dialog;
    }

    @Override
    public final void onTap() {
        AppUtils.logEvent("game_pause_exit");
        AdapterHost listener = pauseDialog.listener;
        if (listener != null) {
            listener.onConfirm();
        }
        // new Handler() binds to the calling thread's Looper, so onTap must run on a thread that
        // has one.
        new Handler().postDelayed(new PauseDismissRunnable(pauseDialog), 100L);
    }

}
