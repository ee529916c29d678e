/*
 * Handles the three buttons of the picture unlock popup. The first only logs a close; the second
 * tries a rewarded ad, then an interstitial, then a countdown dialog, and reloads ads whenever no
 * reward ad was ready; the third unlocks directly. Every unlocking path repeats the same steps:
 * record the picture as watched, increment AppCounter, post UINotifyEvent(3), then open the size
 * picker.
 */
package app.gallery.config;

import android.coloring.tm.monetize.MediationCaller;

import com.calvofen.colorpuzzle.bean.CommonData;
import com.calvofen.colorpuzzle.bean.UINotifyEvent;
import com.calvofen.config.AdConfig;

import app.billing.AdManager;
import app.stats.AppCounter;
import app.dialog.BaseDialog.PopupCallback;
import app.util.AppUtils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class RewardUnlockCallback implements PopupCallback {

    public final PuzzleListFragment fragment;
    public final CommonData item;
    public final String sourceTag;
    public final String picTag;

    public RewardUnlockCallback(PuzzleListFragment fragment, CommonData item, String sourceTag, String picTag) {
        this.fragment = fragment;
        this.item = item;
        this.sourceTag = sourceTag;
        this.picTag = picTag;
    }

    @Override
    public void onFirstAction() {
        AppUtils.logEvent("pic_click_unlock_close");
    }

    @Override
    public void onSecondAction() {
        // Records whether a reward ad was available at the moment of the tap, together with the
        // placement name.
        AppUtils.setAnalyticsList("has_ad_reward", Arrays.asList(Boolean.toString(AdManager.isRewardAvailable(AdConfig.getRewardIdList())), "ad_reward_unlock"));
        AppUtils.logEvent("ad_reward");
        if (AdManager.isRewardAvailable(AdConfig.getRewardIdList())) {
            AdManager.showRewardAd(fragment.getActivity(), AdConfig.getRewardIdList(),
                    new RewardAdListener(fragment, item, sourceTag, picTag));
        } else {
            AppUtils.logEvent("ad_reward_no_fill");
            if (AdManager.isInterstitialReady(AdConfig.UNIT_INTER_REWARD_FILL)) {
                AppUtils.logEvent("ad_inter_reward_fill");
                // With no reward ad, an interstitial stands in; its onAdClosed unlocks whatever
                // the close code is, unlike RewardAdListener, which needs code 1.
                AdManager.showInterstitial(fragment.getActivity(), AdConfig.UNIT_INTER_REWARD_FILL, new MediationCaller() {
                    @Override
                    public void onAdClosed(String id, int code) {
                        super.onAdClosed(id, code);
                        AppUtils.setAnalyticsProperty("pic_click_unlock_success", "video");
                        AppUtils.addWatchedVideo(fragment.getContext(), item.getItemId());
                        AppCounter.getInstance().increment(1);
                        EventBus.getDefault().post(new UINotifyEvent(3));
                        fragment.openSizeDialogDirect(item, false, picTag);
                    }
                });
            } else {
                // With neither ad kind ready, a countdown dialog waits for an ad, and
                // UnlockDialogCallback shows the reward ad if one arrives.
                AppUtils.showCountdownDialog(fragment.getActivity(), AdConfig.getRewardIdList(),
                        new UnlockDialogCallback(fragment, item, sourceTag, picTag));
            }

            // Both ad kinds are reloaded after any no-fill, whichever fallback was taken; this is
            // skipped when a reward ad was shown.
            AdManager.loadRewardAd(fragment.getActivity(), AdConfig.getRewardIdList());
            AdManager.preloadInterstitial(fragment.getActivity());
        }
    }

    @Override
    public void onThirdAction() {
        // Unlocks without an ad, with the same four steps as the ad success paths.
        AppUtils.addWatchedVideo(fragment.getActivity(), item.getItemId());
        AppCounter.getInstance().increment(1);
        EventBus.getDefault().post(new UINotifyEvent(3));
        fragment.openSizeDialogDirect(item, false, picTag);
    }
}
