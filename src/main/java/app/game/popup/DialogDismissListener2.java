package app.game.popup;

import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final CallbackDialog dialog;

    @Override
    public final void onClick(View it) {
        // The callback runs before dismiss, while the dialog is still showing.
        CallbackDialog dialog = this.dialog;
        dialog.callback.onClose();
        dialog.dismiss();
    }

    public DialogDismissListener2(CallbackDialog dialog) {
        this.dialog = dialog;
    }
}
