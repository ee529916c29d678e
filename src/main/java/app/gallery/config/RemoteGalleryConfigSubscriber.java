/*
 * Receives the fetched remote gallery list for GalleryFragment, saves it in remoteGalleries and
 * then replaces localGalleries with it, so later rebuilds use the remote list instead of the asset
 * one. On error it falls back to the bundled asset config.
 */
package app.gallery.config;

import android.util.Log;

import com.calvofen.colorpuzzle.bean.GalleryBean;

import app.game.board.data.RequestSubscriber;

import java.util.List;

public class RemoteGalleryConfigSubscriber extends RequestSubscriber {
    public final GalleryFragment galleryFragment;

    public RemoteGalleryConfigSubscriber(GalleryFragment galleryFragment) {
        this.galleryFragment = galleryFragment;
    }

    public void onCustomNext(Object result) {
        List<GalleryBean> list = (List<GalleryBean>) result;
        Log.d("log", "galleryConfig onCustomNext " + list.size());
        galleryFragment.remoteGalleries.clear();
        galleryFragment.remoteGalleries.addAll(
                list);

        galleryFragment.localGalleries.clear();
        galleryFragment.localGalleries.addAll(galleryFragment.remoteGalleries);
        galleryFragment.buildGalleryTabs(galleryFragment.localGalleries);
    }
    public void onCustomError(Throwable e) {
        Log.d("log", "galleryConfig  onCustomError");
        // loadGalleryConfig also reloads featureGalleries from the asset, replacing any feature
        // list already received.
        galleryFragment.loadGalleryConfig();

    }

    public void onComplete() {

    }
}
