package app.game.board;

import android.app.Activity;
import android.widget.Toast;

/**
 * Tells the player that the level could not be loaded.
 */
public class ErrorMessageTask implements Runnable {
    public Activity activity;
    public ErrorSink sink;

    public ErrorMessageTask(Activity a, ErrorSink s) {
        this.activity = a;
        this.sink = s;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        Toast.makeText(activity, sink.messageRes(), Toast.LENGTH_SHORT).show();
    }
}
