package app.game.popup;

import android.app.Activity;

import app.dialog.BaseDialog;
import app.game.board.callback.AdapterHost;

/**
 * Popup whose action tells adapterHost and closes shortly after (DelayedPresenterCallback).
 */
public class ActionPresenter extends BaseDialog {
    public AdapterHost adapterHost;

    public ActionPresenter(Activity activity) {
        super(activity);
    }
}
