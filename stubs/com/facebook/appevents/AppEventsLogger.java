// Stand-in for the Facebook SDK's AppEventsLogger (app-event analytics): no analytics service here.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLogger {

    public static void activateApp(Application application, String applicationId) {
        Log.d("AppEventsLogger", "activateApp " + application.getPackageName());
    }
}
