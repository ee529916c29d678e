/*
 * Writes info-level lines to the Android log under one fixed tag.
 */
package com.google.ads.mediation.custom.base;

import android.util.Log;

public class CELogger {
    private static final String TAG = "CustomEvent";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
