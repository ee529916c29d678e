/*
 * Bridges the Google Mobile Ads mediation Adapter contract to this project's own loaders.
 * Initialization reports success at once. Banner, interstitial and rewarded requests each wrap the
 * configuration and callback that the SDK passed in with AdLoaderBanner, AdLoaderInter or
 * AdLoaderReward, then start that loader with a fixed ad unit string. A fresh loader is built for
 * every request and none is kept in a field, so the adapter holds no state between calls. Native
 * requests return without touching their callback. Both version queries report 4.0.9.
 */
package com.google.ads.mediation.custom.adapter;

import android.content.Context;

import com.google.ads.mediation.custom.AdLoaderBanner;
import com.google.ads.mediation.custom.AdLoaderInter;
import com.google.ads.mediation.custom.AdLoaderReward;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

public class JigsawVerveAdapter extends Adapter {

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Reports success without reading the context or the configuration list, so the SDK can
        // treat this adapter as ready straight away.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        // The SDK's callback goes to the loader, so reporting the loaded banner or the failure is
        // left to AdLoaderBanner, not to this method.
        AdLoaderBanner ad = new AdLoaderBanner(mediationBannerAdConfiguration, mediationAdLoadCallback);
        // Starts loading with a fixed ad unit string; nothing from the server parameters in the
        // configuration is read here.
        ad.loadAd("YOUR_BANNER_AD_UNIT_ID");
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        // A new interstitial loader is built for each call and then dropped by this method, so
        // overlapping requests do not share a loader.
        AdLoaderInter ad = new AdLoaderInter(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
        ad.loadAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        AdLoaderReward ad = new AdLoaderReward(mediationRewardedAdConfiguration, mediationAdLoadCallback);
        // The rewarded load follows the same route as the banner one: the loader gets the callback
        // and a fixed ad unit string.
        ad.loadAd("YOUR_REWARDED_AD_UNIT_ID");
    }

    /**
     * Returns without calling the callback, so a native request gets neither an ad nor a failure
     * from this adapter.
     */
    @Override
    public void loadNativeAd(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {

    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        // Returns 4.0.9; the catch falls back to 1.0.0 only if building the VersionInfo throws.
        try{
            return new VersionInfo(4, 0, 9);
        }catch (Exception ee){
            return new VersionInfo(1, 0, 0);
        }
    }

    @Override
    public VersionInfo getVersionInfo() {
        // Delegates to getSDKVersionInfo, so the adapter version and the SDK version always match:
        // 4.0.9 here.
        return getSDKVersionInfo();
    }
}
