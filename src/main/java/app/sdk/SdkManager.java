/*
 * Holds the application context given to init; it stays null until init runs.
 */
package app.sdk;

import android.content.Context;

public class SdkManager {

    public static Context applicationContext;

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
