/*
 * Countdown that fills the splash progress bar and posts message 7 to the splash fragment's
 * handler when it ends.
 */
package app.ui.main;

import android.os.CountDownTimer;

/**
 * Fills the splash progress bar as time passes and reports the end with message 7.
 */
public class SplashTimer extends CountDownTimer {
    public final SplashFragment fragment;
    public final int totalNum;

    public SplashTimer(SplashFragment fragment, int total, long intervalMs, int totalNum) {
        super(total, intervalMs);
        this.fragment = fragment;
        this.totalNum = totalNum;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.progressBar != null) {
            // Progress is totalNum minus the time left: with totalNum 3000 and 1200 ms left, the
            // bar shows 1800.
            fragment.progressBar.setProgress((int) (totalNum - millisUntilFinished));
        }
    }

    @Override
    public void onFinish() {
        fragment.handler.sendEmptyMessage(7);
    }
}
