/*
 * Delivers the gallery request's outcome to a ThemeGalleryFragment. A successful item is treated
 * as a list of Themes and passed to setThemes.
 */
package app.ui.main;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.calvofen.colorpuzzle.bean.Themes;

import java.util.List;

import app.game.board.data.RequestSubscriber;
import app.util.AppUtils;

public class ThemesCallback extends RequestSubscriber {
    public final ThemeGalleryFragment owner;

    public ThemesCallback(ThemeGalleryFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onCustomNext(Object item) {
        List<Themes> list = (List) item;
        Log.d("log", "galleryConfig onCustomNext " + list.size());
        owner.setThemes(list);
    }

    @Override
    public void onCustomError(Throwable e) {
        Log.d("log", "galleryConfig  onCustomError");
        // On any error the bundled themes.json asset is parsed with fastjson and used instead, so
        // the grid still fills.
        owner.setThemes(JSON.parseArray(AppUtils.readAssetAsString(owner.getContext(), "bin/data/themes.json"), Themes.class));
    }

    @Override
    public void onComplete() {
    }
}
