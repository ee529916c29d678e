/*
 * Click listener that closes the SubscribeDialog it was given. It holds no other state.
 */
package app.game.popup;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final SubscribeDialog dialog;

    public DialogDismissListener(SubscribeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
