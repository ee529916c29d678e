package app.game.popup;

import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final UnlockPopupDialog dialog;

    @Override
    public final void onClick(View it) {
        // The callback runs before dismiss, while the dialog is still showing.
        UnlockPopupDialog dialog = this.dialog;
        dialog.callback.onFirstAction();
        dialog.dismiss();
    }

    public DialogDismissListener2(UnlockPopupDialog dialog) {
        this.dialog = dialog;
    }
}
