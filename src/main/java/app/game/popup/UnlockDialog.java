package app.game.popup;
// provisional (core)

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;

public class UnlockDialog extends Dialog {

    public UnlockDialogListener listener;
    public CountDownTimer countDownTimer;
    public int countdownSeconds = 30;

    public UnlockDialog(Activity activity) {
        super(activity);
    }

    public interface UnlockDialogListener {
    }
}
