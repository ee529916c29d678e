/*
 * View pager whose swipe paging stays off until setPagingEnabled(true); while it is off, the pager
 * neither handles nor intercepts touches.
 */
package com.calvofen.colorpuzzle.widget.tmbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BottomNavigationViewPager extends ViewPager {

    public boolean pagingEnabled = false;

    public BottomNavigationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }
        // Returning false reports the touch as unhandled, so swipes never change the page.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        // Never intercepting lets child views receive every touch while paging is off.
        return false;
    }
}
