/*
 * A base for simple popups: a subclass passes a layout resource, and onCreate sets it as the
 * content and wires that layout's dialog_close view to a CloseClickListener bound to this dialog.
 */
package app.game.popup;

import android.app.Activity;
import android.os.Bundle;

import com.calvofen.colorpuzzle.R;

import app.dialog.BaseDialog;

/**
 * Info popup over one layout; its dialog_close view dismisses it.
 */
public class CloseableDialog extends BaseDialog {
    public final Activity activity;
    public final int layoutRes;

    public CloseableDialog(Activity activity, int layoutRes) {
        super(activity);
        this.activity = activity;
        this.layoutRes = layoutRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        // Every layout passed in must contain a dialog_close view; otherwise findViewById returns
        // null and this line throws.
        findViewById(R.id.dialog_close).setOnClickListener(new CloseClickListener(this));
    }
}
