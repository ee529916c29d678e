// Stand-in for Google Mobile Ads' MediationNativeAdCallback: an adapter reports a native ad's events here.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();
}
