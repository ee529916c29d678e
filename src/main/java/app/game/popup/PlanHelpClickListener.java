/*
 * Opens a new cancelable PlanInfoDialog on the SubscribeDialog's activity for each click. Repeated
 * clicks stack separate dialogs, and the subscribe dialog stays open.
 */
package app.game.popup;

import android.view.View;

public class PlanHelpClickListener implements View.OnClickListener {

    public final SubscribeDialog dialog;

    public PlanHelpClickListener(SubscribeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PlanInfoDialog moreDialog = new PlanInfoDialog(dialog.activity);
            moreDialog.setCancelable(true);
                moreDialog.show();
    }
}
