package app.game.board.helper;

import android.util.Log;

/**
 * Counts the hint button presses of this process.
 */
public class HintTracker {
    public static HintTracker instance = new HintTracker();
    public int count;

    public void track() {
        count++;
        Log.d("HintTracker", "hint pressed " + count);
    }
}
