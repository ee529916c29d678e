package app.game.board.data;
// provisional (popup)

import android.content.Context;
import android.preference.PreferenceManager;

public class CoverCacheUtil {
    public static int selectedColorIndex;
    private static CoverCacheUtil instance;

    public static CoverCacheUtil getInstance(Context context) {
        if (instance == null) {
            instance = new CoverCacheUtil();
        }
        return instance;
    }

    public static String getCoverKey(String index) {
        return index;
    }

    public int getSavedIndex(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getInt("color_pref", 0);
    }

    public void clearCache(String index) {
    }
}
