/*
 * Hides a ThemeGalleryFragment's Lottie view once its animation ends, then posts a CoinUpdateEvent
 * on the default bus; the fragment's own subscriber answers by refreshing its coin text.
 */
package app.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.calvofen.colorpuzzle.bean.CoinUpdateEvent;

import org.greenrobot.eventbus.EventBus;

public class CoinAnimationListener extends AnimatorListenerAdapter {
    public final ThemeGalleryFragment owner;

    public CoinAnimationListener(ThemeGalleryFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.lottieView.setVisibility(View.GONE);
        EventBus.getDefault().post(new CoinUpdateEvent());
    }
}
