// Stand-in for Google Mobile Ads' MediationInterstitialAdConfiguration: the request the SDK hands to an adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public class MediationInterstitialAdConfiguration {
    private final Context context;

    public MediationInterstitialAdConfiguration(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
