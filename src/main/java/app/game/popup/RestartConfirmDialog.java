package app.game.popup;

import android.app.Activity;

/**
 * Restart confirmation: the confirm area of AdDialog's layout reports to listener.onConfirm(),
 * the close button to listener.onCancel().
 */
public class RestartConfirmDialog extends AdDialog {
    public RestartConfirmDialog(Activity activity, String title) {
        super(activity, title);
    }
}
