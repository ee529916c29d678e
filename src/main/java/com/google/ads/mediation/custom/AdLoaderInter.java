/*
 * Loads an AdMob interstitial for a given unit id and exposes it to the mediation layer as a
 * MediationInterstitialAd. The class is both the load callback and the mediation ad. On a
 * successful load it keeps the InterstitialAd and the MediationInterstitialAdCallback returned by
 * onSuccess. showAd then attaches a FullScreenContentCallback that relays clicks, dismissal, show
 * failures and the opened and impression reports through that mediation callback before showing
 * the ad.
 */
package com.google.ads.mediation.custom;

import android.app.Activity;
import android.content.Context;

import com.google.ads.mediation.custom.base.CELogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

public class AdLoaderInter extends InterstitialAdLoadCallback implements MediationInterstitialAd {
    private final MediationInterstitialAdConfiguration adCfg;
    private final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> adCallback;
    private InterstitialAd mInterstitialAd;
    /**
     * Stays null until onAdLoaded runs; showAd checks it before reporting a failure for a bad
     * context.
     */
    private MediationInterstitialAdCallback interCallback;

    public AdLoaderInter(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        adCfg = mediationInterstitialAdConfiguration;
        adCallback = mediationAdLoadCallback;
    }

    public void loadAd(String pid) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Passing this as the load callback means the outcome arrives asynchronously in onAdLoaded
        // or onAdFailedToLoad.
        InterstitialAd.load(adCfg.getContext(), pid, adRequest, this);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        CELogger.i("onAdFailedToLoad:" + loadAdError.getMessage());
        adCallback.onFailure(loadAdError);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        CELogger.i("onAdLoaded:" + interstitialAd.getAdUnitId());
        mInterstitialAd = interstitialAd;
        // onSuccess registers this object as the loaded ad and returns the callback used for all
        // show-time events.
        interCallback = adCallback.onSuccess(this);
    }

    @Override
    public void showAd(Context context) {
        CELogger.i("Inter showAd:");
        try {
            // The instanceof test is also false for null, so both a null context and a
            // non-Activity context end here. The failure is reported only when a load has already
            // succeeded.
            if (!(context instanceof Activity)) {
                if (interCallback != null) {
                    AdError error =
                            new AdError(
                                    -1, "NULL", "context is Null");
                    interCallback.onAdFailedToShow(error);
                }
                return;
            }
            Activity activity = ((Activity) context);
            // If no interstitial has been loaded, the method returns without showing anything and
            // without reporting a failure.
            if (mInterstitialAd != null) {
                // The content callback is attached before show so that every event produced by
                // showing is relayed.
                mInterstitialAd.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                interCallback.reportAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                interCallback.onAdClosed();
                                CELogger.i("onAdDismissedFullScreenContent");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                interCallback.onAdFailedToShow(adError);
                            }

                            // The SDK's own impression event is not forwarded; the impression is
                            // reported from onAdShowedFullScreenContent instead.
                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                interCallback.onAdOpened();
                                interCallback.reportAdImpression();
                            }
                        });
                mInterstitialAd.show(activity);

            }

        } catch (Exception e) {
            // Any exception thrown while attaching the callback or showing is only printed, so the
            // mediation layer receives no failure report for it.
            e.printStackTrace();
        }
    }

}
