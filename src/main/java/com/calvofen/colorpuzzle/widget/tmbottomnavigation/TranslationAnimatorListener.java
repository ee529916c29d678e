package com.calvofen.colorpuzzle.widget.tmbottomnavigation;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

/**
 * On each animation frame, copies the view's Y translation into the behavior and reports the
 * view's visible height to the behavior's navigationListener, if one is set.
 */
public class TranslationAnimatorListener implements ViewPropertyAnimatorUpdateListener {

    public final AHBottomNavigationBehavior<?> behavior;

    public TranslationAnimatorListener(AHBottomNavigationBehavior<?> behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(View view) {
        behavior.currentTranslation = view.getTranslationY();
        if (behavior.navigationListener != null) {
            // Measured height minus translation; for example height 56 and translation 20 report
            // 36.
            behavior.navigationListener.onPositionChange((int) (view.getMeasuredHeight() - view.getTranslationY()));
        }
    }
}
