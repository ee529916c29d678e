package app.game.board;

/**
 * Shows the current progress in the loading bar while it is visible.
 */
public class ProgressUpdateRunnable implements Runnable {
    public GameFragment fragment;

    public ProgressUpdateRunnable(GameFragment f) {
        this.fragment = f;
    }

    @Override
    public void run() {
        if (fragment.destroyed || fragment.progressSeekBar == null || fragment.viewModel == null) return;
        fragment.progressSeekBar.setProgress(fragment.viewModel.progress);
    }
}
