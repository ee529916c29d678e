/*
 * Listens to a rewarded ad shown to unlock a video level. Clicks and impressions are logged. A
 * close with reason 1 marks the level's video as watched, increments the app counter, posts
 * UINotifyEvent(3) and opens the size dialog for the level. A load error requests another reward
 * ad load.
 */
package app.collection.ui;

import android.coloring.tm.monetize.MediationCaller;

import app.billing.AdManager;
import app.stats.AppCounter;

import com.calvofen.colorpuzzle.bean.CommonData;
import com.calvofen.colorpuzzle.bean.UINotifyEvent;
import com.calvofen.config.AdConfig;

import org.greenrobot.eventbus.EventBus;

import app.util.AppUtils;

public class RewardAdCallback extends MediationCaller{

   public RewardAdCallback(LevelAdapter levelAdapter, CommonData levelData, String sourceTag, String picTag) {
      super();
      adapter = levelAdapter;
      data = levelData;
      this.sourceTag = sourceTag;
      this.picTag = picTag;
   }
   public final LevelAdapter adapter;
   public final CommonData data;
   public final String sourceTag;
   public final String picTag;

   @Override
   public void onAdClick() {
      super.onAdClick();
      AppUtils.setAnalyticsProperty("ad_reward_click", "ad_reward_unlock");
   }

   @Override
   public void onAdClosed(String id, int reason) {
      super.onAdClosed(id, reason);
      // Only reason 1 grants the unlock; any other reason gets nothing beyond the base class's
      // handling.
      if (reason == 1) {
         AppUtils.setAnalyticsProperty("pic_click_unlock_success", "video");
         AppUtils.addWatchedVideo(adapter.activity, data.getItemId());
         AppCounter.getInstance().increment(1);
         EventBus.getDefault().post(new UINotifyEvent(3));
         LevelAdapter.showSizeDialog(adapter, data, sourceTag, true, false, picTag);
      }
   }

   @Override
   public void onAdError(int errorCode, String message) {
      super.onAdError(errorCode, message);
      // Requests another reward ad load for the configured ids after a failure.
      AdManager.loadRewardAd(adapter.activity, AdConfig.getRewardIdList());
   }

   @Override
   public void onAdImpression(String scene) {
      super.onAdImpression(scene);
      // Each impression logs two events: a general reward show and a reward shown for unlocking.
      AppUtils.logEvent("ad_reward_show");
      AppUtils.logEvent("ad_reward_unlock");
   }

   @Override
   public void onAdLoaded(String id) {
      super.onAdLoaded(id);
   }
}
