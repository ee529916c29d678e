/*
 * Keeps one shared instance whose event and user-property calls only write debug log lines under
 * the Analytics tag.
 */
package app.game.board.analytics;

import android.util.Log;

import java.util.List;

public class AdAnalyticsUtil {

    public static final AdAnalyticsUtil INSTANCE = new AdAnalyticsUtil();

    public void logEvent(String eventName) {
        Log.d("Analytics", "event " + eventName);
    }

    public void setUserProperty(String key, String value) {
        Log.d("Analytics", "property " + key + "=" + value);
    }

    public void setUserPropertyList(String key, List<String> values) {
        // The list is written in its toString form, for example [a, b].
        Log.d("Analytics", "property " + key + "=" + values);
    }
}
