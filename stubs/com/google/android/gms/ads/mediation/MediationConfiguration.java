// Stand-in for Google Mobile Ads' MediationConfiguration: one ad format's server-side settings for an adapter.
package com.google.android.gms.ads.mediation;

public class MediationConfiguration {
}
