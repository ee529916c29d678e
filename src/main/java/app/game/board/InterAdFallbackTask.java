package app.game.board;

/**
 * When no interstitial showed shortly after it was asked for, the game is left without it.
 */
public class InterAdFallbackTask implements Runnable {
    public GameFragment fragment;

    public InterAdFallbackTask(GameFragment f) {
        this.fragment = f;
    }

    @Override
    public void run() {
        if (!fragment.adShown) {
            InterAdCallback.leave(fragment);
        }
    }
}
