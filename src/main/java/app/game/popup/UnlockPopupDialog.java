/*
 * Popup that offers to close, to watch a video, or to pay coins to unlock one item, and reports
 * the choice through callback. Set closeable, coinPrice and callback before show: onCreate reads
 * closeable, and the coin click reads the other two.
 */
package app.game.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.bean.CoinUpdateEvent;

import org.greenrobot.eventbus.EventBus;

import app.dialog.BaseDialog;
import app.game.board.ads.PressFeedbackTouchListener;
import app.util.AppUtils;

/**
 * Unlock choice for a locked picture: close (first action), watch a video (second action) or,
 * when coinUnlock is set, pay coinPrice coins (third action).
 */
public class UnlockPopupDialog extends BaseDialog {
    public static final int COIN_PRICE = 20;
    public final Activity activity;
    public final String title;
    public final String itemKey;
    public final boolean coinUnlock;
    public boolean closeable = true;
    public int coinPrice = COIN_PRICE;
    public BaseDialog.PopupCallback callback;

    public UnlockPopupDialog(Activity activity, String title, String itemKey, boolean coinUnlock) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.itemKey = itemKey;
        this.coinUnlock = coinUnlock;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unlock_popup);
        // closeable is read only here and decides whether the back key may close the popup.
        setCancelable(closeable);
        TextView titleText = findViewById(R.id.unlock_title);
        // A null or empty title keeps the layout's own text.
        if (title != null && !title.isEmpty()) {
            titleText.setText(title);
        }
        findViewById(R.id.unlock_close).setOnClickListener(new UnlockCloseClickListener(this));
        new PressFeedbackTouchListener().attach(findViewById(R.id.unlock_video), new UnlockVideoCallback(this));
        View coinButton = findViewById(R.id.unlock_coin);
        coinButton.setVisibility(coinUnlock ? View.VISIBLE : View.GONE);
        coinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If getHintCount is below coinPrice, the popup stays open and a CoinDialog opens
                // instead. For example, 15 against a price of 20 opens CoinDialog, while 25 leaves
                // 5 after the purchase.
                if (AppUtils.getUserProperty().getHintCount() < coinPrice) {
                    new CoinDialog(activity, 0).show();
                    return;
                }
                AppUtils.addToUserCount(-coinPrice);
                // Posted after the deduction so that subscribers read the new count, and the
                // callback runs before the popup closes.
                EventBus.getDefault().post(new CoinUpdateEvent());
                if (callback != null) {
                    callback.onThirdAction();
                }
                dismiss();
            }
        });
    }
}
