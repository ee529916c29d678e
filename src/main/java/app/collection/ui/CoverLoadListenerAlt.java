package app.collection.ui;

import android.graphics.drawable.Drawable;

import com.calvofen.colorpuzzle.MainActivity;

import app.util.AppUtils;

public class CoverLoadListenerAlt implements f.e.a.r.e_2 {
    public CoverLoadListenerAlt(LevelAdapter.LevelViewHolder holder){
    }

    /**
     * The flag is set before logging, so only the first call in the process records the cover
     * event. Returning false leaves further handling to the caller.
     */
    @Override
    public boolean b(Object resource, Object model, f.e.a.r.j.j_2 target, f.e.a.n.a dataSource, boolean isFirstResource) {
        Drawable source = (Drawable) resource;
        if (!MainActivity.coverLoaded) {
            MainActivity.coverLoaded = true;
            AppUtils.logEvent("app_pic_cover_loaded");
        }
        return false;
    }

    /**
     * Nothing is logged here. false leaves default handling in place.
     */
    @Override
    public boolean a(f.e.a.n.u.r exception, Object model, f.e.a.r.j.j_2 target, boolean isFirstResource) {
        return false;
    }
}
