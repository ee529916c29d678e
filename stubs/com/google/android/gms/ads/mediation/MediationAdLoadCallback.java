// Stand-in for Google Mobile Ads' MediationAdLoadCallback: an adapter reports a load's success or failure here.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<A, C> {
    C onSuccess(A ad);

    void onFailure(AdError error);
}
