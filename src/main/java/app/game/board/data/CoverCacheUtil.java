package app.game.board.data;
// provisional (popup, core)

import android.content.Context;
import android.preference.PreferenceManager;

import com.calvofen.colorpuzzle.bean.PuzzleItem;

import java.util.ArrayList;

public class CoverCacheUtil {
    public static int selectedColorIndex;
    private static CoverCacheUtil instance;

    public final Context context;

    private CoverCacheUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CoverCacheUtil getInstance(Context context) {
        if (instance == null) {
            instance = new CoverCacheUtil(context);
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

    public ArrayList<PuzzleItem> getItems() {
        return new ArrayList<>();
    }
}
