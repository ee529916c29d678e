package lib.util.core.navigation.animation;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.calvofen.colorpuzzle.widget.tmbottomnavigation.AHBottomNavigationBehavior;

public class TranslationAnimatorListener implements ViewPropertyAnimatorUpdateListener {

    public final AHBottomNavigationBehavior<?> behavior;

    public TranslationAnimatorListener(AHBottomNavigationBehavior<?> behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(View view) {
        behavior.currentTranslation = view.getTranslationY();
        if (behavior.navigationListener != null) {
            behavior.navigationListener.onPositionChange((int) (view.getMeasuredHeight() - view.getTranslationY()));
        }
    }
}
