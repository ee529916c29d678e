/*
 * Coordinator behavior that slides a bottom bar out of view when nested content scrolls one way
 * and back when it scrolls the other way. It also keeps a snackbar's bottom margin equal to the
 * visible part of the bar. onNestedScroll passes scroll events to the base class for offset
 * tracking and then calls slideBottomNavigation with the sign of the consumed distance. That
 * method flips the hidden flag and starts one shared animator toward 0 or toward the bar's height.
 */
package com.calvofen.colorpuzzle.widget.tmbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AHBottomNavigationBehavior<V extends View> extends VerticalScrollingBehavior<V> {

    public static final Interpolator interpolator = new LinearOutSlowInInterpolator();
    /**
     * True while the bar has been moved down by its own height, which stops repeated scroll events
     * from restarting the same animation.
     */
    public boolean hidden = false;
    public ViewPropertyAnimatorCompat translationAnimator;
    public Snackbar.SnackbarLayout snackbarLayout;
    /**
     * -1 means no snackbar height has been recorded yet, and the first snackbar seen sets it.
     */
    public int snackbarHeight = -1;
    public BottomNavigation.NavigationListener navigationListener;
    public float currentTranslation = 0f;
    public boolean autoHideEnabled = true;


    public AHBottomNavigationBehavior() {
        super();
    }

    public AHBottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AHBottomNavigationBehavior(boolean autoHideEnabled, int inactiveNavigationHeight) {
        this.autoHideEnabled = autoHideEnabled;
    }

    /**
     * The vertical scroll, fling and overscroll hooks are left empty or return false, so hiding is
     * driven only by onNestedScroll.
     */
    @Override
    public void onVerticalScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int[] consumed, int offsetDirection) {

    }

    @Override
    public boolean onVerticalFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, int scrollDirection) {
        return false;
    }

    @Override
    public void onScrollOffset(CoordinatorLayout coordinatorLayout, V child, int scrollDirection, int currentOverScroll, int totalOverScroll) {

    }

    public final void animateTranslation(V child, int translationY, boolean emit, boolean bottomNavigationVisible) {
        // Skipped only when auto-hide is off and emit is false.
        if (autoHideEnabled || emit) {
            if (translationAnimator == null) {
                translationAnimator = ViewCompat.animate(child);
                // A visible bar animates over 300 ms; otherwise the duration is 0 and the move is
                // immediate.
                translationAnimator.setDuration(bottomNavigationVisible ? 300 : 0);
                translationAnimator.setUpdateListener(new TranslationAnimatorListener(this));
                translationAnimator.setInterpolator(interpolator);
            } else {
                translationAnimator.setDuration(bottomNavigationVisible ? 300 : 0);
                // Cancelling the running animation first lets the new target start from wherever
                // the bar is now.
                translationAnimator.cancel();
            }
            translationAnimator.translationY(translationY);
            translationAnimator.start();
        }
    }

    public final void slideBottomNavigation(V child, int scrollDirection) {
        if (autoHideEnabled) {
            // Direction -1 shows a hidden bar by moving it to translation 0. Direction 1 hides a
            // shown bar by moving it down its full height, for example 56 pixels for a 56-pixel
            // bar.
            if (scrollDirection == -1 && hidden) {
                hidden = false;
                animateTranslation(child, 0, false, true);
            } else if (scrollDirection == 1 && !hidden) {
                hidden = true;
                animateTranslation(child, child.getHeight(), false, true);
            }
        }
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout coordinatorLayout, V child, View target) {

    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // False leaves the child's layout to CoordinatorLayout's default.
        return false;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            if (dependency instanceof Snackbar.SnackbarLayout) {
                snackbarLayout = (Snackbar.SnackbarLayout) dependency;
                if (snackbarHeight == -1) {
                    snackbarHeight = dependency.getHeight();
                }
                // The margin is the part of the bar still on screen: height 56 at translation 0
                // gives 56, and fully hidden at translation 56 gives 0.
                int bottomMargin = (int) (child.getMeasuredHeight() - child.getTranslationY());
                // keep the snackbar above the visible part of the navigation view
                if (dependency.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) dependency.getLayoutParams();
                    mlp.setMargins(mlp.leftMargin, mlp.topMargin, mlp.rightMargin, bottomMargin);
                    dependency.requestLayout();
                }
            }
            // Returning true makes the snackbar a dependency of the bar.
            return true;
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
        return false;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int
            dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // A negative consumed dy slides the bar in, a positive one slides it out, and 0 leaves it
        // where it is.
        if (dyConsumed < 0) {
            slideBottomNavigation(child, -1);
        } else if (dyConsumed > 0) {
            slideBottomNavigation(child, 1);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int
            nestedScrollAxes) {
        // Accepts axes equal to SCROLL_AXIS_VERTICAL or with the vertical bit set.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 ? true : false;
    }
}
