/*
 * Frame layout that, while touchEnabled is set, lets a scale gesture detector see each touch event
 * before the normal dispatch to children runs.
 */
package com.calvofen.colorpuzzle.viewCustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

public class GameContainerView extends FrameLayout {

    public boolean touchEnabled = true;
    public ScaleGestureDetector gestureDetector;

    public GameContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchEnabled) {
            // setScaleGestureDetector must have run before any touch arrives while touchEnabled is
            // true.
            gestureDetector.onTouchEvent(ev);
        }
        // Children still get the event whether or not the detector saw it.
        return super.dispatchTouchEvent(ev);
    }

    public void setScaleGestureDetector(ScaleGestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
}
