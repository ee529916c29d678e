/*
 * A coin popup. onCreate shows the current balance. The video button either starts loading a
 * reward ad when none is ready or shows one. A fully watched ad adds the configured coin amount,
 * refreshes the shown figure and posts two EventBus events.
 */
package app.game.popup;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.bean.CoinUpdateEvent;
import com.calvofen.colorpuzzle.bean.UINotifyEvent;
import com.calvofen.config.AdConfig;
import com.calvofen.config.AppConfig;

import org.greenrobot.eventbus.EventBus;

import android.coloring.tm.monetize.MediationCaller;
import app.billing.AdManager;
import app.common.ToastHelper;
import app.dialog.BaseDialog;
import app.util.AppUtils;

/**
 * Coin store: shows the coins owned and gives getGetCoinCount() coins for a watched reward ad.
 * mode tells where it was opened from (0 gallery, 2 themes).
 */
public class CoinDialog extends BaseDialog {
    public final Activity activity;
    public final int mode;
    public TextView coinText;

    public CoinDialog(Activity activity, int mode) {
        super(activity);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coin);
        coinText = findViewById(R.id.coin_count);
        // The figure shown is the user's hint count; a reward later replaces it with the total
        // that addToUserCount returns.
        coinText.setText(String.valueOf(AppUtils.getUserProperty().getHintCount()));
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.coin_video).setOnClickListener(v -> {
            AppUtils.logEvent("ad_reward");
            // With no reward ad ready, the tap logs a no-fill event, shows a retry toast and
            // starts a load, so a later tap may find an ad ready.
            if (!AdManager.isRewardAvailable(AdConfig.getRewardIdList())) {
                AppUtils.logEvent("ad_reward_no_fill");
                ToastHelper.show(R.string.str_retry_later);
                AdManager.loadRewardAd(activity, AdConfig.getRewardIdList());
                return;
            }
            AdManager.showRewardAd(activity, AdConfig.getRewardIdList(), new MediationCaller() {
                @Override
                public void onAdClosed(String adUnitId, int rewardItem) {
                    super.onAdClosed(adUnitId, rewardItem);
                    // Only a rewardItem of 1 grants coins; any other value closes the ad with no
                    // change to the balance.
                    if (rewardItem == 1) {
                        int total = AppUtils.addToUserCount(AppConfig.getIns().getGetCoinCount());
                        if (coinText != null) coinText.setText(String.valueOf(total));
                        // Both events are posted after addToUserCount has returned, so subscribers
                        // see the updated balance.
                        EventBus.getDefault().post(new UINotifyEvent(3));
                        EventBus.getDefault().post(new CoinUpdateEvent());
                    }
                }
            });
        });
    }
}
