/*
 * Receives the fetched feature gallery list for GalleryFragment, stores it in the fragment's
 * featureGalleries with data type 1, and rebuilds the tabs. On error it falls back to the bundled
 * asset config.
 */
package app.gallery.config;

import android.util.Log;

import com.calvofen.colorpuzzle.bean.GalleryBean;

import app.game.board.data.RequestSubscriber;

import java.util.List;

public class FeatureGallerySubscriber extends RequestSubscriber {
    public final GalleryFragment galleryFragment;

    public FeatureGallerySubscriber(GalleryFragment galleryFragment) {
        this.galleryFragment = galleryFragment;
    }

    public void onCustomNext(Object result) {
        List<GalleryBean> list = (List<GalleryBean>) result;
        Log.d("log", "galleryConfig onCustomNext " + list.size());
        galleryFragment.featureGalleries.clear();
        galleryFragment.featureGalleries.addAll(
                list);
        for (GalleryBean bean:galleryFragment.featureGalleries){
            bean.setDataType(1);
        }

        // buildGalleryTabs reads featureGalleries from the fragment and puts them first, so
        // passing localGalleries is enough; data type 1 reaches each tab as its "sourceType".
        galleryFragment.buildGalleryTabs(galleryFragment.localGalleries);
    }
    public void onCustomError(Throwable e) {
        Log.d("log", "galleryConfig  onCustomError");
        galleryFragment.loadGalleryConfig();

    }

    public void onComplete() {

    }
}
