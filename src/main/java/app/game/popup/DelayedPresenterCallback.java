/*
 * Runs on a tap: it first calls onConfirm on the presenter's adapter host, if one is set, then
 * schedules an ActionPresenterRunnable for the same presenter to run 100 ms later on the calling
 * thread's Handler.
 */
package app.game.popup;

import android.os.Handler;

import app.game.board.ads.PressFeedbackTouchListener;

public final class DelayedPresenterCallback implements PressFeedbackTouchListener.TapListener {
    public final ActionPresenter presenter;

    @Override
    public final void onTap() {
        if (presenter.adapterHost != null) {
            presenter.adapterHost.onConfirm();
        }

        (new Handler()).postDelayed(new ActionPresenterRunnable(this.presenter), 100L);
    }

    public DelayedPresenterCallback(ActionPresenter presenter) {
        this.presenter = presenter;
    }
}
