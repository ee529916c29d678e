/*
 * Behavior for a floating action button that follows a snackbar or the bottom navigation bar. It
 * places the button's top a bottom margin above whichever of them moved, and snackbar moves take
 * priority.
 */
package com.calvofen.colorpuzzle.widget.tmbottomnavigation;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

public class AHBottomNavigationFABBehavior extends CoordinatorLayout.Behavior {

    /**
     * Time in milliseconds of the last snackbar move, used to ignore bar moves right after it.
     */
    public long lastSnackbarTime;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The child must be a FloatingActionButton, or the cast throws.
        FloatingActionButton fab = (FloatingActionButton) child;
        return dependency instanceof Snackbar.SnackbarLayout || dependency instanceof BottomNavigation;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        FloatingActionButton fab = (FloatingActionButton) child;

        if (dependency != null && dependency instanceof Snackbar.SnackbarLayout) {
            lastSnackbarTime = System.currentTimeMillis();
            int margin = ((ViewGroup.MarginLayoutParams) fab.getLayoutParams()).bottomMargin;
            // A snackbar at y 1800 with a 16-pixel bottom margin puts the button at y 1784.
            fab.setY(dependency.getY() - margin);
        } else if (dependency != null && dependency instanceof BottomNavigation) {
            // Bar moves within 30 ms of a snackbar move are skipped so they do not undo the
            // snackbar placement.
            if (System.currentTimeMillis() - lastSnackbarTime >= 30) {
                int margin = ((ViewGroup.MarginLayoutParams) fab.getLayoutParams()).bottomMargin;
                fab.setY(dependency.getY() - margin);
            }
        }
        return false;
    }
}
