package com.calvofen.colorpuzzle.widget.tmbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomNavigation extends FrameLayout {

    public BottomNavigation(Context context) {
        super(context);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface NavigationListener {
        void onPositionChange(int y);
    }
}
