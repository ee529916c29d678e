/*
 * attach stores the view and listener and registers this object as the view's touch listener.
 * onTouch shrinks the view to 0.9 on down and restores it on up or cancel. An up inside the view
 * performs the view's click and then calls onTap.
 */
package app.game.board.ads;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for a view: it shrinks while pressed and fires the listener when the finger is
 * released over it.
 */
public class PressFeedbackTouchListener implements View.OnTouchListener {
    public View view;
    public TapListener listener;

    /**
     * With a null view the listener is stored but nothing is registered.
     */
    public void attach(View view, TapListener listener) {
        this.view = view;
        this.listener = listener;
        if (view != null) {
            view.setOnTouchListener(this);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.9f);
                v.setScaleY(0.9f);
                // Consuming the down is what makes the view receive the matching up or cancel.
                return true;
            case MotionEvent.ACTION_UP:
                v.setScaleX(1f);
                v.setScaleY(1f);
                // Coordinates are relative to the view. For example, on a 200-wide view a release
                // at x 210 restores the size but fires no click and no tap.
                if (event.getX() >= 0 && event.getY() >= 0 && event.getX() <= v.getWidth() && event.getY() <= v.getHeight()) {
                    // performClick runs any OnClickListener set on the view before onTap is
                    // called.
                    v.performClick();
                    if (listener != null) {
                        listener.onTap();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                v.setScaleX(1f);
                v.setScaleY(1f);
                return true;
        }
        // Other actions, such as moves, go unhandled; the gesture still reaches this view because
        // its down was consumed.
        return false;
    }

    public interface TapListener {
        void onTap();
    }
}
