/*
 * Opens a new cancelable PlanInfoDialog on the SubscribeDialog's activity for each click, exactly
 * as PlanHelpClickListener does. The subscribe dialog itself is left open.
 */
package app.game.popup;

import android.view.View;

public class PlanInfoClickListener implements View.OnClickListener {

    public final SubscribeDialog dialog;

    public PlanInfoClickListener(SubscribeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PlanInfoDialog moreDialog = new PlanInfoDialog(dialog.activity);
            moreDialog.setCancelable(true);
                moreDialog.show();
    }
}
