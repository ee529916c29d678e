/*
 * Shows a full-screen, non-cancelable dialog built from dialog_ad_only, with a caller-supplied
 * title and a close button. onCreate looks up the ad container, close button and title view, and
 * wires the close button to DismissClickListener. It then attaches a PressFeedbackTouchListener to
 * the ad container, which reports taps to a DeleteConfirmCallback for this dialog. The caller sets
 * the public listener field. dismiss clears that field and the container reference, and show wraps
 * super.show() in the same immersive window setup used by the other popups.
 */
package app.game.popup;

import android.app.Activity;
import android.app.Dialog;
import com.calvofen.colorpuzzle.R;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.board.ads.PressFeedbackTouchListener;
import app.game.board.callback.AdapterHost;

public class AdDialog extends Dialog {
    public Activity activity;
    public LinearLayout adContainer;
    public ImageView closeButton;
    public AdapterHost listener;
    public final String title;
    public AdDialog(Activity activity, String title) {
        // The FullScreenImmersiveDialog style gives the window its full-screen look. The title is
        // kept and only applied in onCreate, once the layout exists.
        super(activity, R.style.FullScreenImmersiveDialog);
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void dismiss(){
        // The base dismiss runs first. Dropping these references afterwards means a callback
        // firing later sees a null listener.
        super.dismiss();
        adContainer = null;
        listener = null;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_ad_only);
        // Back presses and outside touches do not close the dialog, so the close button and the ad
        // container tap are the only ways out.
        this.setCancelable(false);

        try {
            adContainer = this.findViewById(R.id.ll_ad_confirm);
            closeButton = this.findViewById(R.id.iv_ad_close);
            TextView titleText = this.findViewById(R.id.ad_title);
            titleText.setText(title);
            closeButton.setOnClickListener(new DismissClickListener(this));
        }catch (Exception e){
            e.printStackTrace();
        }

            // The touch listener is attached on every onCreate, even if the view lookups above
            // threw. DeleteConfirmCallback receives this dialog.
            PressFeedbackTouchListener touchListener = new PressFeedbackTouchListener();
            touchListener.attach(adContainer, new DeleteConfirmCallback(this));

    }

    /**
     * Override show() method to set dialog to full screen immersive mode
     */
    @Override
    public void show() {
        // The window stays unfocusable while super.show() adds it, and the decor view's system UI
        // visibility is set first. The flag is cleared right afterwards so the dialog can take
        // input again.
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getWindow().getDecorView().setSystemUiVisibility(5126);
        }
        super.show();
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
