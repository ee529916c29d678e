// Stand-in for Google Mobile Ads' MediationRewardedAdConfiguration: the request the SDK hands to an adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public class MediationRewardedAdConfiguration {
    private final Context context;

    public MediationRewardedAdConfiguration(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
