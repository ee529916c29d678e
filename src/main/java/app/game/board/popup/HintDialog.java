/*
 * Builds its layout in code: a message from a string resource above cancel and OK buttons. Each
 * button dismisses the dialog, then calls onCancel or onConfirm on the listener if one is set.
 */
package app.game.board.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.board.callback.AdapterHost;

/**
 * Out of hints: offers a rewarded video (confirm) or nothing (cancel).
 */
public class HintDialog extends Dialog {
    /**
     * Set by the caller after construction; while it is null, both buttons only dismiss the
     * dialog.
     */
    public AdapterHost listener;
    /**
     * A string resource id that setText(int) resolves, so it must name an existing string.
     */
    public int messageRes;

    public HintDialog(Activity activity, int stringRes) {
        super(activity);
        this.messageRes = stringRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 16 dp to pixels: at a density of 2.0 this is Math.round(32.0) = 32 px on every
        // side.
        int pad = Math.round(16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(getContext());
        message.setText(messageRes);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the listener call means any dialog the listener opens appears
                // after this one has started closing.
                dismiss();
                if (listener != null) listener.onCancel();
            }
        });
        Button confirm = new Button(getContext());
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onConfirm();
            }
        });
        // Cancel is added before confirm, so in a left-to-right layout it sits on the left.
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root);
    }
}
