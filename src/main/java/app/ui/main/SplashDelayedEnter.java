package app.ui.main;

/**
 * Runs 500 ms after the splash interstitial was asked to show: the home screen opens under it.
 */
public class SplashDelayedEnter implements Runnable {
    public final SplashFragment fragment;

    public SplashDelayedEnter(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.configRequested) {
            fragment.loadConfig();
        }
    }
}
