/*
 * Serves as a custom adapter for the Google Mobile Ads mediation framework across four formats:
 * banner, interstitial, native and rewarded. Initialization always reports success without doing
 * any work. Each load method builds a loader for its format from the supplied configuration and
 * callback, then starts it with a fixed ad unit string. The adapter holds no fields, and its two
 * version getters both yield 4.2.2.
 */
package com.google.ads.mediation.custom.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.ads.mediation.custom.AdLoaderBanner;
import com.google.ads.mediation.custom.AdLoaderInter;
import com.google.ads.mediation.custom.AdLoaderNative;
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

/**
 * Mediation adapter that sends banner, interstitial, native and rewarded requests to the shared
 * loaders.
 */
public class JigsawPangleAdapter extends Adapter {

   /**
    * Completes initialization at once by reporting success; neither the context nor the
    * configuration list is read.
    */
   @Override
   public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback initializationCompleteCallback, @NonNull List<MediationConfiguration> list)
   {
      initializationCompleteCallback.onInitializationSucceeded();
   }

   /**
    * Creates a banner loader from this request's configuration and callback, then starts it with
    * the banner ad unit string.
    */
   @Override
   public void loadBannerAd(@NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration, @NonNull  MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
      AdLoaderBanner mAdLoaderBanner = new AdLoaderBanner(mediationBannerAdConfiguration, mediationAdLoadCallback);
      mAdLoaderBanner.loadAd("YOUR_PANGLE_BANNER_AD_UNIT_ID");
   }

   /**
    * Interstitial requests get their own AdLoaderInter, started with the interstitial ad unit
    * string.
    */
   @Override
   public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
      AdLoaderInter mAdLoaderInter = new AdLoaderInter(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
      mAdLoaderInter.loadAd("YOUR_PANGLE_INTERSTITIAL_AD_UNIT_ID");
   }

   /**
    * Native requests are passed to AdLoaderNative along with the UnifiedNativeAdMapper-typed
    * callback.
    */
   @Override
   public void loadNativeAd(@NonNull MediationNativeAdConfiguration mediationNativeAdConfiguration, @NonNull MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
      AdLoaderNative mAdLoaderNative = new AdLoaderNative(mediationNativeAdConfiguration, mediationAdLoadCallback);
      mAdLoaderNative.loadAd("YOUR_PANGLE_NATIVE_AD_UNIT_ID");
   }

   /**
    * Rewarded requests build an AdLoaderReward and start it with the rewarded ad unit string.
    */
   @Override
   public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
      AdLoaderReward mAdLoaderReward = new AdLoaderReward(mediationRewardedAdConfiguration, mediationAdLoadCallback);
      mAdLoaderReward.loadAd("YOUR_PANGLE_REWARDED_AD_UNIT_ID");
   }

   @NonNull
   @Override
   public VersionInfo getSDKVersionInfo() {
      // Returns 4.2.2 as major, minor and micro. The catch yields 1.0.0 if building the object
      // throws.
      try {
         return new VersionInfo(4, 2, 2);
      } catch (Exception ignored) {
         return new VersionInfo(1, 0, 0);
      }
   }

   /**
    * Forwards to getSDKVersionInfo, so both calls always return the same triple.
    */
   @NonNull
   @Override
   public VersionInfo getVersionInfo() {
      return getSDKVersionInfo();
   }
}
