// Stand-in for Google Mobile Ads' MediationBannerAdCallback: an adapter reports a banner's events here.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdClosed();
}
