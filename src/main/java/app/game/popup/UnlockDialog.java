/*
 * Waiting dialog whose countdown is run from outside through countDownTimer. A cancel, such as
 * from the back key, reaches listener.onCancel, and touches outside do not close it. It therefore
 * ends by the timer, the back key or code.
 */
package app.game.popup;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.calvofen.colorpuzzle.R;

import app.dialog.BaseDialog;

/**
 * "Waiting" dialog shown while a reward ad loads. UnlockCountdownTimer counts down in
 * countdown_tv and reports to listener whether an ad became ready in time.
 */
public class UnlockDialog extends BaseDialog {
    public UnlockDialogListener listener;
    public CountDownTimer countDownTimer;
    public int countdownSeconds = 10;

    public UnlockDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_unlock);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        // Cancelling first stops further ticks, which could otherwise dismiss again and call the
        // listener after the dialog is gone. Clearing the field makes a repeated dismiss skip this
        // step.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.dismiss();
    }

    public interface UnlockDialogListener {
        void onRewardAvailable();

        void onRewardUnavailable();

        void onCancel();
    }
}
