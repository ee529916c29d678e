/*
 * Runnable that switches the loading indicators together: the seek bar and text are reset to zero
 * percent and shown or hidden by the loading flag.
 */
package app.game.board;

import android.view.View;

import com.calvofen.colorpuzzle.R;

/**
 * Loading state: progress bar and text at 0 %, board hidden.
 */
public class BoardSetupTask implements Runnable {
    public GameFragment fragment;
    public boolean loading;

    public BoardSetupTask(GameFragment f, boolean loading) {
        this.fragment = f;
        this.loading = loading;
    }

    @Override
    public void run() {
        GameFragment f = fragment;
        int visibility = loading ? View.VISIBLE : View.GONE;
        f.progressSeekBar.setVisibility(visibility);
        f.progressSeekBar.setProgress(0);
        f.progressText.setVisibility(visibility);
        f.progressText.setText(f.getResources().getString(R.string.setting_loading) + "...0% ");
        // Only the start of loading touches the board; ending it leaves the board's visibility as
        // it was.
        if (loading) {
            f.boardLayout.setVisibility(View.INVISIBLE);
        }
    }
}
