package com.google.ads.mediation.custom.base;

import android.content.Context;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Hands a native ad loaded by AdLoaderNative to the mediation layer.
 */
public class MyUnifiedNativeAdMapper extends UnifiedNativeAdMapper {
    private final Context context;
    private final NativeAd nativeAd;

    public MyUnifiedNativeAdMapper(Context context, NativeAd nativeAd) {
        this.context = context;
        this.nativeAd = nativeAd;
    }
}
