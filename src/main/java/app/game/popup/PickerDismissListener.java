/*
 * Click listener that closes the ColorPickerDialog it was given through that dialog's dismiss
 * override.
 */
package app.game.popup;

import android.view.View;

public class PickerDismissListener implements View.OnClickListener {

    public final ColorPickerDialog dialog;

    public PickerDismissListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
