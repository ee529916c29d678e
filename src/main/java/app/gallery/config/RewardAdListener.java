/*
 * Reacts to a rewarded ad shown to unlock a picture in PuzzleListFragment. When the ad closes with
 * code 1 it records the picture as watched, increments AppCounter, posts UINotifyEvent(3) so the
 * grid redraws, and opens the size picker. An ad error requests a fresh reward ad, and clicks and
 * impressions are only logged.
 */
package app.gallery.config;

import android.coloring.tm.monetize.MediationCaller;

import com.calvofen.colorpuzzle.bean.CommonData;
import com.calvofen.colorpuzzle.bean.UINotifyEvent;
import com.calvofen.config.AdConfig;

import app.billing.AdManager;
import app.stats.AppCounter;
import app.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class RewardAdListener extends MediationCaller {

    public final PuzzleListFragment fragment;
    public final CommonData item;
    public final String sourceTag;
    public final String picTag;

    public RewardAdListener(PuzzleListFragment fragment, CommonData item, String sourceTag, String picTag) {
        this.fragment = fragment;
        this.item = item;
        this.sourceTag = sourceTag;
        this.picTag = picTag;
    }

    @Override
    public void onAdClick() {
        super.onAdClick();
        AppUtils.setAnalyticsProperty("ad_reward_click", "ad_reward_unlock");
    }

    @Override
    public void onAdClosed(String id, int code) {
        super.onAdClosed(id, code);
        // code 1: the reward was earned
        if (code == 1) {
            AppUtils.setAnalyticsProperty("pic_click_unlock_success", "video");
            // The watched record is written before the event is posted, so the grid redraw that
            // follows already includes it.
            AppUtils.addWatchedVideo(fragment.getContext(), item.getItemId());
            AppCounter.getInstance().increment(1);
            EventBus.getDefault().post(new UINotifyEvent(3));
            fragment.openSizeDialogDirect(item, false, picTag);
        }
    }

    @Override
    public void onAdError(int code, String message) {
        super.onAdError(code, message);
        // Requests a new reward ad after an error so that a later unlock attempt can find one
        // loaded.
        AdManager.loadRewardAd(fragment.getActivity(), AdConfig.getRewardIdList());
    }

    @Override
    public void onAdImpression(String id) {
        super.onAdImpression(id);
        AppUtils.logEvent("ad_reward_show");
        AppUtils.logEvent("ad_reward_unlock");
    }

    @Override
    public void onAdLoaded(String id) {
        super.onAdLoaded(id);
    }
}
