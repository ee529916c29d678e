package app.game.popup;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.calvofen.config.AdConfig;

import app.billing.AdManager;

/**
 * Shows the seconds left of an UnlockDialog. As soon as a reward ad is ready the dialog closes
 * and its listener plays it; when the time runs out the listener hears that none came.
 */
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
        countdownText.setText(String.valueOf((millisUntilFinished + 999) / 1000));
        if (AdManager.isRewardAvailable(AdConfig.getRewardIdList())) {
            cancel();
            UnlockDialog.UnlockDialogListener listener = dialog.listener;
            dialog.dismiss();
            if (listener != null) {
                listener.onRewardAvailable();
            }
        }
    }

    @Override
    public void onFinish() {
        UnlockDialog.UnlockDialogListener listener = dialog.listener;
        dialog.dismiss();
        if (listener != null) {
            listener.onRewardUnavailable();
        }
    }
}
