/*
 * Reads closeCallback at click time, so a callback set after construction still gets the call, and
 * the call comes before dismiss.
 */
package app.game.popup;

import android.view.View;

/**
 * Close button of ItemPreviewDialog: tells closeCallback, then dismisses.
 */
public class ItemPreviewCloseListener implements View.OnClickListener {
    public final ItemPreviewDialog dialog;

    public ItemPreviewCloseListener(ItemPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.closeCallback != null) {
            dialog.closeCallback.onReward(0, null);
        }
        dialog.dismiss();
    }
}
