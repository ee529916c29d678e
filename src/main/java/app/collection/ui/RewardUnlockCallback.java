/*
 * Handles the three buttons of the unlock popup for a video-locked level. The first button only
 * logs a close, and the third unlocks directly. The second tries a rewarded ad, falls back to an
 * interstitial, and otherwise opens a countdown dialog handled by RewardRetryCallback.
 */
package app.collection.ui;

import android.coloring.tm.monetize.MediationCaller;

import app.billing.AdManager;
import app.dialog.BaseDialog;
import app.stats.AppCounter;
import app.util.AppUtils;

import com.calvofen.colorpuzzle.bean.CommonData;
import com.calvofen.colorpuzzle.bean.UINotifyEvent;
import com.calvofen.config.AdConfig;

import org.greenrobot.eventbus.EventBus;

public class RewardUnlockCallback implements BaseDialog.PopupCallback{
   public final LevelAdapter adapter;
   public final CommonData data;
   public final String sourceTag;
   public final String picTag;


   public RewardUnlockCallback(LevelAdapter levelAdapter, CommonData data, String sourceTag, String picTag){
      adapter = levelAdapter;
      this.data = data;
      this.sourceTag = sourceTag;
      this.picTag = picTag;
   }

   @Override
   public void onFirstAction() {
      AppUtils.logEvent("pic_click_unlock_close");
   }

   @Override
   public void onSecondAction() {
      AppUtils.logEvent("ad_reward");
      // Fallback order: a ready reward ad, then a ready interstitial, then the countdown retry
      // dialog.
      if (AdManager.isRewardAvailable(AdConfig.getRewardIdList())) {
         AdManager.showRewardAd(adapter.activity, AdConfig.getRewardIdList(), new RewardAdCallback(adapter, data,sourceTag,picTag));
      }else{
         AppUtils.logEvent("ad_reward_no_fill");
         if(AdManager.isInterstitialReady(AdConfig.UNIT_INTER_REWARD_FILL)){
            AppUtils.logEvent("ad_inter_reward_fill");
            // Unlike RewardAdCallback, any close of this interstitial grants the unlock, whatever
            // the reason code.
            AdManager.showInterstitial(adapter.activity, AdConfig.UNIT_INTER_REWARD_FILL, new MediationCaller(){
               @Override
               public void onAdClosed(String id, int reason) {
                  super.onAdClosed(id, reason);
                  AppUtils.setAnalyticsProperty("pic_click_unlock_success", "video");
                  AppUtils.addWatchedVideo(adapter.activity, data.getItemId());
                  AppCounter.getInstance().increment(1);
                  EventBus.getDefault().post(new UINotifyEvent(3));
                  LevelAdapter.showSizeDialog(adapter, data, sourceTag, true, false, picTag);
               }
            });
         }else {
            AppUtils.showCountdownDialog(adapter.activity,  AdConfig.getRewardIdList(), new RewardRetryCallback(adapter, data,sourceTag, picTag));
         }
         // Whichever fallback ran, both reward and interstitial ads are requested again
         // afterwards.
         AdManager.loadRewardAd(adapter.activity,  AdConfig.getRewardIdList());
         AdManager.preloadInterstitial(adapter.activity);
      }
   }

   @Override
   public void onThirdAction() {
      // Unlocks with no ad at all, using the same steps as a successful reward close: mark the
      // video watched, increment the counter, post UINotifyEvent(3) and open the size dialog.
      AppUtils.addWatchedVideo(adapter.activity, data.getItemId());
      AppCounter.getInstance().increment(1);
      EventBus.getDefault().post(new UINotifyEvent(3));
      LevelAdapter.showSizeDialog(adapter, data, sourceTag, true, false, picTag);
   }
}
