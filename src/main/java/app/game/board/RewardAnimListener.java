/*
 * Serves as the listener of the reward view's animation and restarts it each time it ends. It does
 * so only while the fragment is alive and the view exists, is visible and is clickable, so hiding
 * the view or making it unclickable ends the loop. Start, cancel and repeat events are ignored.
 */
package app.game.board;

import android.animation.Animator;
import android.view.View;

/**
 * Replays the reward button animation while the button is offered.
 */
public class RewardAnimListener implements Animator.AnimatorListener {
    public GameFragment fragment;

    public RewardAnimListener(GameFragment f) {
        this.fragment = f;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        GameFragment f = fragment;
        // All four conditions are read at the moment the animation ends, so a state change during
        // playback takes effect on the next end.
        if (!f.destroyed && f.rewardAnimView != null && f.rewardAnimView.getVisibility() == View.VISIBLE && f.rewardAnimView.isClickable()) {
            f.rewardAnimView.playAnimation();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
