/*
 * A Glide request listener that logs a failure with its URL and reports each request's outcome to
 * an optional callback under the given key: false on failure, true when the resource is ready.
 */
package app.game.board.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener<Drawable> {

    public final String url;
    public final Context context;
    public final ImageLoadCallback callback;
    public final String key;

    public ImageLoadListener(String url, Context context, ImageLoadCallback callback, String key) {
        this.url = url;
        this.context = context;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.w("ImageLoadListener", "load failed " + url, e);
        if (callback != null) {
            callback.onImageLoaded(key, false);
        }
        // Returning false lets Glide go on with its own failure handling, such as showing the
        // error placeholder on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (callback != null) {
            callback.onImageLoaded(key, true);
        }
        // Returning false lets Glide still hand the drawable to the target; the listener only
        // observes the result.
        return false;
    }
}
