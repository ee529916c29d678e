/*
 * Implements the Google Mobile Ads mediation Adapter so that only interstitial requests are
 * served. Each interstitial request wraps the SDK's configuration and callback in a new
 * AdLoaderInter and starts it with a fixed ad unit string. Initialization succeeds at once.
 * Banner, rewarded and native requests return without calling their callbacks. Both version
 * queries report 3.8.0. The three declared fields are neither read nor assigned by any method in
 * this class, so every load works only from its arguments.
 */
package com.google.ads.mediation.custom.adapter;

import android.content.Context;

import com.google.ads.mediation.custom.AdLoaderInter;
import com.google.android.gms.ads.interstitial.InterstitialAd;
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
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

public class JigsawYahooAdapter extends Adapter {

    private InterstitialAd mInterstitialAd;
    private Context context;
    private MediationInterstitialListener interCaller;

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Success is signalled unconditionally; the context and configuration list are ignored, so
        // initialization cannot fail here.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    /**
     * Empty body: a banner request sends neither a loaded ad nor a failure back through the
     * callback.
     */
    @Override
    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {

    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        // The interstitial load callback goes to AdLoaderInter, so that loader decides when
        // success or failure is reported to the SDK.
        AdLoaderInter ad = new AdLoaderInter(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
        // The ad unit string is fixed in code rather than taken from the configuration passed in.
        ad.loadAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
    }

    /**
     * Empty body: rewarded requests get no callback at all from this adapter.
     */
    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {

    }

    /**
     * Native requests are left unanswered in the same way.
     */
    @Override
    public void loadNativeAd(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {

    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        // Normally returns 3.8.0; 1.0.0 is returned only if constructing the VersionInfo throws.
        try{
            return new VersionInfo(3, 8, 0);
        }catch (Exception ee){
            return new VersionInfo(1, 0, 0);
        }
    }

    @Override
    public VersionInfo getVersionInfo() {
        // Reuses the SDK version, so both queries return 3.8.0.
        return getSDKVersionInfo();
    }
}
