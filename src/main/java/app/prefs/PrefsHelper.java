/*
 * Typed read and write helpers over the single private preferences file puzzle_prefs. Each call
 * looks the file up again through getPrefs, and writes use apply, so they return before the value
 * reaches disk.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvofen.colorpuzzle.PuzzleApplication;

public class PrefsHelper {

    public static SharedPreferences getPrefs(Context context) {
        // A null context falls back to the application context, so callers without one can still
        // read and write.
        if (context == null) {
            context = PuzzleApplication.appContext;
        }
        return context.getSharedPreferences("puzzle_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
