package app.ui.main;

import android.coloring.tm.monetize.MediationCaller;

/**
 * Marks the splash interstitial as ready to show once it has loaded.
 */
public class SplashInterLoadCallback extends MediationCaller {
    public final SplashFragment fragment;

    public SplashInterLoadCallback(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(String id) {
        super.onAdLoaded(id);
        fragment.canShowAd = true;
    }
}
