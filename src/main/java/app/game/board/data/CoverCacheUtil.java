package app.game.board.data;
// provisional (core)

import android.content.Context;

import com.calvofen.colorpuzzle.bean.PuzzleItem;

import java.util.ArrayList;

public class CoverCacheUtil {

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

    public ArrayList<PuzzleItem> getItems() {
        return new ArrayList<>();
    }
}
