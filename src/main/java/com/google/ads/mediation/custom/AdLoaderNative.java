/*
 * Loads an AdMob native ad for a given unit id and hands it to mediation as a
 * UnifiedNativeAdMapper. loadAd builds an AdLoader with two listeners. The native-ad listener
 * wraps the loaded NativeAd in a MyUnifiedNativeAdMapper, passes it to onSuccess and keeps the
 * MediationNativeAdCallback it returns. The AdListener forwards load failures to the load callback
 * and relays click, impression and open events through the kept callback. The class extends
 * AdListener, but the anonymous listener, not this instance, is the one registered.
 */
package com.google.ads.mediation.custom;

import com.google.ads.mediation.custom.base.CELogger;
import com.google.ads.mediation.custom.base.MyUnifiedNativeAdMapper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoaderNative extends AdListener {

    private final MediationNativeAdConfiguration adCfg;
    private final MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback;
    /**
     * Written inside onNativeAdLoaded and read by the anonymous AdListener's click, impression and
     * open handlers.
     */
    private MediationNativeAdCallback mediationNativeAdCallback;

    public AdLoaderNative(MediationNativeAdConfiguration adConfiguration,
                          MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> adLoadCallback) {
        adCfg = adConfiguration;
        mediationAdLoadCallback = adLoadCallback;
    }

    public void loadAd(String unitId) {
        CELogger.i("Native loadAd");
        AdLoader adLoader =
                new AdLoader.Builder(adCfg.getContext(), unitId)
                        .forNativeAd(
                                new NativeAd.OnNativeAdLoadedListener() {
                                    @Override
                                    public void onNativeAdLoaded(NativeAd nativeAd) {
                                        CELogger.i("Native onNativeAdLoaded");
                                        MyUnifiedNativeAdMapper mapper =
                                                new MyUnifiedNativeAdMapper(adCfg.getContext(), nativeAd);
                                        // onSuccess receives the mapper built from the
                                        // configuration's context and the loaded ad, and returns
                                        // the callback for later events.
                                        mediationNativeAdCallback =
                                                mediationAdLoadCallback.onSuccess(mapper);

                                    }
                                })
                        .withAdListener(
                                new AdListener() {
                                    @Override
                                    public void onAdClicked() {
                                        super.onAdClicked();
                                        CELogger.i("Native onAdClicked");
                                        mediationNativeAdCallback.reportAdClicked();
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        super.onAdFailedToLoad(loadAdError);
                                        // A load failure goes straight to the mediation load
                                        // callback, so onNativeAdLoaded is not involved on this
                                        // path.
                                        mediationAdLoadCallback.onFailure(loadAdError);

                                    }

                                    @Override
                                    public void onAdImpression() {
                                        super.onAdImpression();
                                        CELogger.i("Native onAdImpression");
                                        mediationNativeAdCallback.reportAdImpression();
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                        // Nothing is reported here, because the mediation success
                                        // call is already made in onNativeAdLoaded.
                                        super.onAdLoaded();
                                    }

                                    @Override
                                    public void onAdOpened() {
                                        super.onAdOpened();
                                        CELogger.i("Native onAdOpened");
                                        mediationNativeAdCallback.onAdOpened();
                                    }
                                })
                        .build();
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request carries no extra targeting, and the result is delivered asynchronously to
        // the listeners configured above.
        adLoader.loadAd(adRequest);

    }


}
