package app.game.board;

import java.lang.ref.WeakReference;

/**
 * Forces a layout pass so LayoutReadyListener runs even when the board was laid out before it
 * was added; tries again a few times.
 */
public class RetryPostTask implements Runnable {
    public WeakReference<GameFragment> fragmentRef;
    public int tries;

    public RetryPostTask(WeakReference<GameFragment> ref, int tries) {
        this.fragmentRef = ref;
        this.tries = tries;
    }

    @Override
    public void run() {
        GameFragment f = fragmentRef.get();
        if (f == null || f.destroyed || f.boardLayout == null) return;
        f.boardLayout.requestLayout();
        if (tries > 1) {
            f.boardLayout.postDelayed(new RetryPostTask(fragmentRef, tries - 1), 200);
        }
    }
}
