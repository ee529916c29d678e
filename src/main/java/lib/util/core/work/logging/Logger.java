/*
 * Keeps a replaceable logger in a static field and builds tags with a "WM-" prefix, so
 * createTag("Work") gives "WM-Work". DefaultLogger passes debug lines to the Android log only when
 * its level allows them.
 */
package lib.util.core.work.logging;

import android.util.Log;

public abstract class Logger {

    public static Logger instance;

    public static String createTag(String tag) {
        return "WM-" + tag;
    }

    public abstract void debug(String tag, String message);

    public static class DefaultLogger extends Logger {
        private final int loggingLevel;

        public DefaultLogger(int loggingLevel) {
            this.loggingLevel = loggingLevel;
        }

        @Override
        public void debug(String tag, String message) {
            // Lower levels are more verbose: a level of Log.VERBOSE (2) or Log.DEBUG (3) lets
            // lines through, while Log.INFO (4) or higher drops them.
            if (loggingLevel <= Log.DEBUG) {
                Log.d(tag, message);
            }
        }
    }
}
