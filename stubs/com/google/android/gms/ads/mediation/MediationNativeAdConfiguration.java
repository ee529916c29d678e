// Stand-in for Google Mobile Ads' MediationNativeAdConfiguration: the request the SDK hands to an adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public class MediationNativeAdConfiguration {
    private final Context context;

    public MediationNativeAdConfiguration(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
