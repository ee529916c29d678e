// Stand-in for Google Mobile Ads' InitializationCompleteCallback: an adapter reports its initialization here.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();
}
