// Stand-in for Google Mobile Ads' MediationInterstitialListener: the older interstitial event listener (a type only).
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
}
