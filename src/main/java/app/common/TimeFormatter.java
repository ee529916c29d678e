/*
 * Formats a duration as mm:ss, adding an hours field only from one hour up: 3725000 gives 1:02:05,
 * 65000 gives 01:05.
 */
package app.common;

import java.util.Locale;

public class TimeFormatter {

    public static String format(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
