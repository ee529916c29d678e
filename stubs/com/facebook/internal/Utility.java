// Stand-in for the Facebook SDK's internal Utility: reads the app id from the manifest meta-data.
package com.facebook.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class Utility {

    public static final String APPLICATION_ID_PROPERTY = "com.facebook.sdk.ApplicationId";

    public static String getMetadataApplicationId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            Object value = info.metaData.get(APPLICATION_ID_PROPERTY);
            if (value instanceof String && ((String) value).startsWith("fb")) {
                return ((String) value).substring(2);
            }
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
