// Stand-in for Google Mobile Ads' UnifiedNativeAdMapper: the native ad an adapter hands to the SDK.
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
}
