/*
 * Glide listener that reacts to a finished cover load: while the static MainActivity.coverLoaded
 * flag is false, a successful load sets it and logs app_pic_cover_loaded, so the event fires once
 * until the flag is cleared. Failures do nothing here. Both callbacks return false, so Glide still
 * puts the image or error drawable into the target itself.
 */
package app.collection.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calvofen.colorpuzzle.MainActivity;

import app.util.AppUtils;

public class CoverLoadListener implements RequestListener<Drawable> {
    public CoverLoadListener(LevelAdapter.LevelViewHolder holder){
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (!MainActivity.coverLoaded) {
            MainActivity.coverLoaded = true;
            AppUtils.logEvent("app_pic_cover_loaded");
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
