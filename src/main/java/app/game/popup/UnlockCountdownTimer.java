package app.game.popup;
// provisional (core)

import android.os.CountDownTimer;
import android.widget.TextView;

public class UnlockCountdownTimer extends CountDownTimer {

    public final UnlockDialog dialog;
    public final TextView countdownText;

    public UnlockCountdownTimer(UnlockDialog dialog, long millisInFuture, long countDownInterval, TextView countdownText) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
        this.countdownText = countdownText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        countdownText.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
