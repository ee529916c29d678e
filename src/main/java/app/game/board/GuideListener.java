/*
 * Glide listener for the guide animation: a failed load hides tipOverlay if there is one, and a
 * successful load does nothing. Both return false, so Glide still handles the target itself.
 */
package app.game.board;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The guide animation: hidden again when it cannot be loaded.
 */
public class GuideListener implements RequestListener<Drawable> {
    public GameFragment fragment;

    public GuideListener(GameFragment f) {
        this.fragment = f;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (fragment.tipOverlay != null) {
            fragment.tipOverlay.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
