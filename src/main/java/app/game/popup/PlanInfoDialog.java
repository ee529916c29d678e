/*
 * A CloseableDialog over the plan info layout, with only the base close button wired.
 */
package app.game.popup;

import android.app.Activity;

import com.calvofen.colorpuzzle.R;

/**
 * What the VIP plans give.
 */
public class PlanInfoDialog extends CloseableDialog {
    public PlanInfoDialog(Activity activity) {
        super(activity, R.layout.dialog_plan_info);
    }
}
