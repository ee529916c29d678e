package app.game.board.data.repo;

import com.calvofen.colorpuzzle.bean.GalleryBean;
import com.calvofen.colorpuzzle.bean.Themes;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;

/**
 * Remote galleries and themes. There is no server: every request fails at once as offline, and
 * the screens fall back to the bundled assets.
 */
public class GalleryRepository {
    public static Observable<List<GalleryBean>> getRemoteGalleries() {
        return Observable.error(new IOException("offline: remote galleries"));
    }

    public static Observable<List<GalleryBean>> getFeatureGalleries() {
        return Observable.error(new IOException("offline: feature galleries"));
    }

    public static Observable<List<Themes>> fetchGallery() {
        return Observable.error(new IOException("offline: themes"));
    }
}
