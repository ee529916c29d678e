/*
 * Base coordinator behavior that tracks vertical nested scrolling and hands it to three abstract
 * hooks. Pre-scroll distances and unconsumed overscroll distances are each summed in their own
 * offset. Each offset resets to 0 and records a new direction when the scroll reverses, and flings
 * set the direction from the sign of the velocity.
 */
package com.calvofen.colorpuzzle.widget.tmbottomnavigation;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import androidx.core.view.WindowInsetsCompat;

public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    // directions: 1 = up, -1 = down, 0 = none yet
    public int nestedScrollOffset = 0;
    /**
     * Running sum of pre-scroll dy since the last reversal.
     */
    public int scrollOffset = 0;
    public int nestedScrollDirection = 0;
    /**
     * Stays 0 until the first reversal, because a scroll that starts from offset 0 never meets the
     * reset condition.
     */
    public int scrollDirection = 0;

    public VerticalScrollingBehavior() {
    }

    public VerticalScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void onVerticalScroll(CoordinatorLayout coordinatorLayout, V child, View target,
                                          int dxConsumed, int dyConsumed, int[] consumed,
                                          int scrollDirection);

    public abstract boolean onVerticalFling(CoordinatorLayout coordinatorLayout, V child, View target,
                                            float velX, float velY, int scrollDirection);

    public abstract void onScrollOffset(CoordinatorLayout coordinatorLayout, V child,
                                        int scrollDir, int currentOverScroll, int totalOverScroll);

    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child, WindowInsetsCompat insets) {
        // Insets pass through unchanged.
        return insets;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View target, View directTargetChild, int axes) {

    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {

    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        // Offset -30 with dy 5 resets to 0, sets direction 1 and ends at 5. A dy of 5 with an
        // offset of 0 or above only adds to the sum.
        if (dy > 0 && scrollOffset < 0) {
            scrollOffset = 0;
            scrollDirection = 1;
        } else if (dy < 0 && scrollOffset > 0) {
            scrollOffset = 0;
            scrollDirection = -1;
        }
        scrollOffset += dy;
        // The consumed array is passed through unchanged, so a subclass can write into it.
        onVerticalScroll(coordinatorLayout, child, target, dx, dy, consumed, scrollDirection);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed,
                                 int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

        // Same reversal rule as the pre-scroll path, applied to the distance the target could not
        // scroll.
        if (dyUnconsumed > 0 && nestedScrollOffset < 0) {
            nestedScrollOffset = 0;
            nestedScrollDirection = 1;
        } else if (dyUnconsumed < 0 && nestedScrollOffset > 0) {
            nestedScrollOffset = 0;
            nestedScrollDirection = -1;
        }
        nestedScrollOffset += dyUnconsumed;
        // The hook receives dyConsumed as its current overscroll argument and the running
        // unconsumed sum as the total.
        onScrollOffset(coordinatorLayout, child, nestedScrollDirection, dyConsumed, nestedScrollOffset);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        // False lets the target run its own fling.
        return false;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
        // A velocity of 0 counts as direction -1.
        scrollDirection = velocityY > 0 ? 1 : -1;
        return onVerticalFling(coordinatorLayout, child, target, velocityX, velocityY, scrollDirection);
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout coordinatorLayout, V child) {
        // Returns an empty state, so nothing about the offsets or directions is saved.
        return View.BaseSavedState.EMPTY_STATE;
    }
}
