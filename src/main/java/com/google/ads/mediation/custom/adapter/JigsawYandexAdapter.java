/*
 * Implements the Google Mobile Ads mediation Adapter with interstitials as the only supported
 * format. Initialization reports success at once. Each interstitial request builds a new
 * AdLoaderInter around the SDK's configuration and callback, then starts it with a fixed ad unit
 * string. Banner, rewarded and native requests return without answering their callbacks. The class
 * keeps no fields, so every call works only from its arguments, and both version queries report
 * 1.10.12.
 */
package com.google.ads.mediation.custom.adapter;

import android.content.Context;

import com.google.ads.mediation.custom.AdLoaderInter;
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

public class JigsawYandexAdapter extends Adapter {

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Calls the success callback straight away without reading the context or configuration
        // list.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    /**
     * Banner requests are not answered: the callback receives neither an ad nor an error.
     */
    @Override
    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {

    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        // Hands the SDK's callback to the loader, so AdLoaderInter reports the loaded interstitial
        // or the failure.
        AdLoaderInter ad = new AdLoaderInter(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
        // The fixed ad unit string is used for every request; the configuration's parameters are
        // not consulted.
        ad.loadAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
    }

    /**
     * Empty body, so a rewarded request gets no response.
     */
    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {

    }

    /**
     * Native requests likewise get no callback.
     */
    @Override
    public void loadNativeAd(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {

    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        // Yields 1.10.12, or 1.0.0 if building the VersionInfo throws.
        try{
            return new VersionInfo(1, 10, 12);
        }catch (Exception ee){
            return new VersionInfo(1, 0, 0);
        }
    }

    @Override
    public VersionInfo getVersionInfo() {
        // Delegation means the adapter version is always reported as 1.10.12, the same as the SDK
        // version.
        return getSDKVersionInfo();
    }
}
