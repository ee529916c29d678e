/*
 * Handles the buttons of an unlock popup for one item on a ThemeDetailFragment. The third action
 * unlocks with coins at once. The second tries a rewarded ad, then falls back to an interstitial,
 * and failing that to a countdown dialog answered by UnlockCallback. These paths end in the
 * owner's onRewardGranted or unlockItem.
 */
package app.ui.main;

import android.coloring.tm.monetize.MediationCaller;

import com.calvofen.colorpuzzle.bean.UINotifyEvent;
import com.calvofen.config.AdConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

import app.billing.AdManager;
import app.stats.AppCounter;
import app.util.AppUtils;
import app.dialog.BaseDialog.PopupCallback;

public class RewardCallback implements PopupCallback {

    public final String source;
    public final ThemeDetailFragment owner;
    public final String itemId;

    public RewardCallback(ThemeDetailFragment fragment, String itemId, String source) {
        this.owner = fragment;
        this.itemId = itemId;
        this.source = source;
    }

    @Override
    public void onThirdAction() {
        AppUtils.setAnalyticsProperty("pic_click_unlock_success", "coin");
        AppUtils.addWatchedVideo(owner.hostActivity, itemId);
        AppCounter.getInstance().increment(1);
        // UINotifyEvent type 3 is what makes ThemeGalleryFragment redraw its grid, so the unlocked
        // state shows there.
        EventBus.getDefault().post(new UINotifyEvent(3));
        owner.onRewardGranted(itemId);
    }

    @Override
    public void onFirstAction() {
    }

    @Override
    public void onSecondAction() {
        AppUtils.setAnalyticsList("has_ad_reward", Arrays.asList(Boolean.toString(AdManager.isRewardAvailable(AdConfig.getRewardIdList())), "ad_reward_coin"));
        AppUtils.logEvent("ad_reward");
        if (AdManager.isRewardAvailable(AdConfig.getRewardIdList())) {
            owner.unlockItem(itemId);
        } else {
            AppUtils.logEvent("ad_reward_no_fill");
            if (AdManager.isInterstitialReady(AdConfig.UNIT_INTER_REWARD_FILL)) {
                AppUtils.logEvent("ad_inter_reward_fill");
                // The grant runs when the interstitial closes, whatever the result code, and is
                // tagged "video" instead of "coin".
                AdManager.showInterstitial(owner.getActivity(), AdConfig.UNIT_INTER_REWARD_FILL, new MediationCaller() {
                    @Override
                    public void onAdClosed(String placement, int result) {
                        super.onAdClosed(placement, result);
                        AppUtils.setAnalyticsProperty("pic_click_unlock_success", "video");
                        AppUtils.addWatchedVideo(owner.hostActivity, itemId);
                        AppCounter.getInstance().increment(1);
                        EventBus.getDefault().post(new UINotifyEvent(3));
                        owner.onRewardGranted(itemId);
                    }
                });
            } else {
                // With no ad ready, the countdown dialog gets an UnlockCallback carrying the same
                // item and source.
                AppUtils.showCountdownDialog(owner.hostActivity, AdConfig.getRewardIdList(), new UnlockCallback(owner, itemId, source));
            }
            // Only the no-fill branch reloads a rewarded ad and preloads an interstitial for the
            // next attempt.
            AdManager.loadRewardAd(owner.getActivity(), AdConfig.getRewardIdList());
            AdManager.preloadInterstitial(owner.getActivity());
        }
    }
}
