package app.game.board.data;
// provisional (gallery)

import com.calvofen.colorpuzzle.bean.GalleryBean;

import java.util.ArrayList;
import java.util.List;

public class CoverCacheUtil {
    public static final List<GalleryBean> galleryList = new ArrayList<>();

    public static String getCoverKey(String index) {
        return index;
    }
}
