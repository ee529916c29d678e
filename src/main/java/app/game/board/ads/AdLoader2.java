package app.game.board.ads;
// provisional (board)

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback on a view; a release inside it triggers the listener.
 */
public class AdLoader2 implements View.OnTouchListener {
    public View view;
    public ExitListener listener;

    public interface ExitListener {
        void onExit();
    }

    public void attach(View v, ExitListener l) {
        view = v;
        listener = l;
        v.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.7f);
                return true;
            case MotionEvent.ACTION_UP:
                v.setAlpha(1f);
                if (event.getX() >= 0 && event.getY() >= 0 && event.getX() <= v.getWidth() && event.getY() <= v.getHeight() && listener != null) {
                    listener.onExit();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                return true;
            default:
                return true;
        }
    }
}
