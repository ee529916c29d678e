package app.game.board.data;
// provisional (popup, core, gallery)

import android.content.Context;
import android.preference.PreferenceManager;

import com.calvofen.colorpuzzle.bean.GalleryBean;
import com.calvofen.colorpuzzle.bean.PuzzleItem;

import java.util.ArrayList;
import java.util.List;

public class CoverCacheUtil {
    public static int selectedColorIndex;
    public static final List<GalleryBean> galleryList = new ArrayList<>();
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
