/*
 * Shows the loading bar and text when loading is true and hides them otherwise; the board is made
 * visible in both cases. Only when loading is false does it also pick the game state, set touch
 * and the running flag, record the start time, start the timer if running, post message 5003 and
 * call addHints(0).
 */
package app.game.board;

import android.view.View;

/**
 * The puzzle is shown: loading UI off, board on, play starts (touch, clock, reward cycle).
 */
public class HudUpdateRunnable implements Runnable {
    public GameFragment fragment;
    public boolean loading;

    public HudUpdateRunnable(GameFragment f, boolean loading) {
        this.fragment = f;
        this.loading = loading;
    }

    @Override
    public void run() {
        GameFragment f = fragment;
        if (f.destroyed || f.boardLayout == null) return;
        f.progressSeekBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        f.progressText.setVisibility(loading ? View.VISIBLE : View.GONE);
        f.boardLayout.setVisibility(View.VISIBLE);
        if (loading) return;
        // A model in state 2 gives game state 5 and anything else gives 3. Only 3 enables touch
        // and running, so a model in state 2 shows the board but leaves it untouchable with the
        // clock stopped.
        f.gameState = f.viewModel.state == 2 ? 5 : 3;
        f.gameContainer.touchEnabled = f.gameState == 3;
        f.running = f.gameState == 3;
        f.startTime = System.currentTimeMillis();
        if (f.running) {
            GameTimer.start();
        }
        f.handler.sendEmptyMessage(5003);
        f.addHints(0);
    }
}
