package core.timer;

/**
 * A countdown on the main looper that ticks every interval until the total time has passed.
 */
public abstract class CountdownTimer extends android.os.CountDownTimer {
    public CountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
