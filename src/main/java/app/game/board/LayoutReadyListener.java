/*
 * Waits for the first layout pass in which the board has a non-zero size and an activity exists.
 * It then unregisters itself and starts a worker thread that slices the picture. On success the
 * thread posts piece setup and display to the UI thread. On failure it logs and posts an
 * ErrorMessageTask, unless the activity is finishing.
 */
package app.game.board;

import android.app.Activity;
import android.util.Log;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Once the board has its size: cuts the picture on a background thread, then restores or
 * shuffles the pieces and shows the puzzle on the UI thread.
 */
public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public WeakReference<GameFragment> fragmentRef;
    /**
     * started is set before the listener removes itself, so one listener starts at most one
     * slicing thread.
     */
    public boolean started = false;

    public LayoutReadyListener(WeakReference<GameFragment> ref, GameFragment f) {
        this.fragmentRef = ref;
    }

    @Override
    public void onGlobalLayout() {
        final GameFragment f = fragmentRef.get();
        if (f == null || started || f.destroyed || f.boardLayout == null) return;
        // A zero width or height means the board is not measured yet. Returning keeps the listener
        // registered for a later pass, such as one forced by RetryPostTask.
        if (f.boardLayout.getWidth() == 0 || f.boardLayout.getHeight() == 0) return;
        final Activity activity = f.getActivity();
        if (activity == null) return;
        started = true;
        f.boardLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Slicing runs off the UI thread. The activity captured above is used to post the results
        // back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PuzzleBoardBuilder.sliceImageIntoPieces(f, f.viewModel);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because the fragment may have been destroyed or
                            // detached while slicing ran.
                            if (f.destroyed || f.isDetached() || f.board == null) return;
                            PuzzleBoardBuilder.initPieces(f, f.boardPieces);
                            PuzzleBoardBuilder.showPuzzle(f);
                        }
                    });
                } catch (Exception e) {
                    Log.e("LayoutReadyListener", "level could not be built", e);
                    // The error message is skipped when the activity is already finishing.
                    if (!activity.isFinishing()) {
                        activity.runOnUiThread(new ErrorMessageTask(activity, new ErrorSink() {
                        }));
                    }
                }
            }
        }).start();
    }
}
