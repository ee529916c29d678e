/*
 * Logs an impression of the splash interstitial; a close or a show error each start the config
 * load, so the splash moves on whether or not the ad played.
 */
package app.ui.main;

import android.coloring.tm.monetize.MediationCaller;

import app.util.AppUtils;

/**
 * Moves on from the splash when its interstitial closes or fails to show.
 */
public class SplashInterShowCallback extends MediationCaller {
    public final SplashFragment fragment;

    public SplashInterShowCallback(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdImpression(String id) {
        super.onAdImpression(id);
        AppUtils.logEvent("ad_inter_show");
    }

    @Override
    public void onAdClosed(String id, int code) {
        super.onAdClosed(id, code);
        // The check keeps loadConfig from running twice when SplashDelayedEnter already called it
        // 500 ms after the show request.
        if (!fragment.configRequested) {
            fragment.loadConfig();
        }
    }

    @Override
    public void onAdError(int code, String message) {
        super.onAdError(code, message);
        if (!fragment.configRequested) {
            fragment.loadConfig();
        }
    }
}
