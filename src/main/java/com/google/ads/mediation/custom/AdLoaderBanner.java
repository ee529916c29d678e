/*
 * Wraps a standard AdMob banner so a mediation adapter can deliver it as a MediationBannerAd.
 * loadAd builds an AdView sized from the mediation configuration and registers this object as its
 * listener. When the ad loads, onSuccess hands back a MediationBannerAdCallback. Click, open,
 * close and impression events are then relayed through that callback, and load failures are passed
 * straight to the load callback.
 */
package com.google.ads.mediation.custom;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.ads.mediation.custom.base.CELogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public class AdLoaderBanner extends AdListener implements MediationBannerAd {

    /**
     * Created anew on every loadAd call and returned by getView, which gives null until loadAd has
     * run.
     */
    private AdView adView;
    private final MediationBannerAdConfiguration adCfg;
    private final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> adCallback;
    /**
     * Assigned in onAdLoaded from the value onSuccess returns; the click, open, close and
     * impression handlers all forward through it.
     */
    private MediationBannerAdCallback bannerAdCallback;

    public AdLoaderBanner(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        adCfg = mediationBannerAdConfiguration;
        adCallback = mediationAdLoadCallback;
    }


    @Override
    public View getView() {
        return adView;
    }

    public void loadAd(String unitName) {
        Context context = adCfg.getContext();
        adView = new AdView(context);
        AdSize adSize = adCfg.getAdSize();
        int widthPX = adSize.getWidthInPixels(context);
        int heightPX = adSize.getHeightInPixels(context);
        // The requested size is converted back from pixels to dp using the system density. For
        // example, a 960×150 px size at density 3.0 becomes a 320×50 dp AdSize; fractional results
        // are rounded to the nearest dp.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int dW = Math.round((float) widthPX / dm.density);
        int dH = Math.round((float) heightPX / dm.density);
        AdSize dpAs = new AdSize(dW, dH);
        adView.setAdSize(dpAs);
        // Registering this object makes the overridden AdListener methods below receive the
        // AdView's load and interaction events.
        adView.setAdListener(this);
        adView.setAdUnitId(unitName);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        CELogger.i("Banner onAdClicked");
        bannerAdCallback.reportAdClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        CELogger.i("Banner onAdClosed");
        bannerAdCallback.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        adCallback.onFailure(loadAdError);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        bannerAdCallback.reportAdImpression();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Passing this object to onSuccess offers the loaded banner to mediation, and the returned
        // callback becomes the channel for all later events.
        bannerAdCallback = adCallback.onSuccess(this);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        CELogger.i("Banner onAdOpened");
        bannerAdCallback.onAdOpened();
    }

}
