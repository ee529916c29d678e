package app.game.popup;

import android.os.Handler;

import app.game.board.ads.PressFeedbackTouchListener;
import app.game.board.callback.AdapterHost;
import app.util.AppUtils;

/**
 * Continue choice in the pause dialog. It calls listener.onCancel() if a listener is set, then
 * dismisses the dialog 100 ms later.
 */
public final class PauseContinueCallback implements PressFeedbackTouchListener.TapListener {
    public final PauseDialog pauseDialog;

    public PauseContinueCallback(PauseDialog dialog) {
        this.pauseDialog = dialog;
    }

    @Override
    public final void onTap() {
        AppUtils.logEvent("game_pause_continue");
        AdapterHost listener = pauseDialog.listener;
        if (listener != null) {
            listener.onCancel();
        }
        // new Handler() binds to the calling thread's Looper, so onTap must run on a thread that
        // has one.
        new Handler().postDelayed(new PauseDismissRunnable(pauseDialog), 100L);
    }

}
