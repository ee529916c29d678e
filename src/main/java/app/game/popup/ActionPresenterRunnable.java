package app.game.popup;

/**
 * Posted by DelayedPresenterCallback so the presenter closes after a 100 ms delay.
 */
public class ActionPresenterRunnable implements Runnable {
    public final ActionPresenter presenter;

    public ActionPresenterRunnable(ActionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.dismiss();
    }
}
