/*
 * Holds process-wide static values: build and layout settings, feature flags, and fixed contact
 * and tracking strings. Some fields are public and written directly, while others are private
 * behind static getters and setters. Nothing resets them apart from those setters.
 */
package com.calvofen.config;

import android.os.Build;

/**
 * Description: local variables
 */

public class AppEnv {

    /**
     * Stays 0 until some caller assigns it.
     */
    public static int VERSION_CODE;

    /**
     * Holds the Q version constant, not the device's running SDK level, which isSaveVideo reads
     * from Build.VERSION.SDK_INT instead.
     */
    public static int ANDROID_SDK_VERSION = android.os.Build.VERSION_CODES.Q;
    public static int CANVAS_SUPPORT_HARDWARE_VERSION = android.os.Build.VERSION_CODES.M;

    public static int RADIUS = 16;

    public static String mItemId = "";
    public static String mItemCategory = "";


    /**
     * Defaults to 2 until setSpanCount changes it.
     */
    private static int mSpanCount = 2;
    private static boolean isShareApp;
    private static boolean isPad;

    public static float mScaleThreshold = 1.6f;
    public static int mEnterGameCounter;
    private static boolean hasClaimByRewardVide;

    public static final String FEEDBACK = "feedback@mail.example";
    public static final String PRIVACY = "https://policy.example/privacy/";
    public static final String TRACKER = "YOUR_TRACKER_ID";
    public static final String FLURRY = "YOUR_FLURRY_API_KEY";
    public static final int FLURRY_MAX_LENGTH = 250;
    public static final String SHARE_TAG = "#PaintByNumber #OilPaint #ColorbyNumber #ColoringGame #Coloring";
    /**
     * The field is public too, so direct writes change what this returns.
     */
    public static float getScaleThreshold() {
        return mScaleThreshold;
    }

    public static int getSpanCount() {
        return mSpanCount;
    }

    public static void setSpanCount(int mSpanCount) {
        AppEnv.mSpanCount = mSpanCount;
    }

    public static boolean isShareApp() {
        return isShareApp;
    }

    public static void setShareApp(boolean shareApp) {
        isShareApp = shareApp;
    }

    public static boolean isIsPad() {
        return isPad;
    }

    public static void setIsPad(boolean isPad) {
        AppEnv.isPad = isPad;
    }

    public static boolean isClaimByRewardVide() {
        return hasClaimByRewardVide;
    }

    public static void setClaimByRewardVide(boolean claimByRewardVide) {
        hasClaimByRewardVide = claimByRewardVide;
    }

    /**
     * True on API 26 and later, because the check is strictly greater than N_MR1 (25).
     */
    public static boolean isSaveVideo() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1;
    }


}
