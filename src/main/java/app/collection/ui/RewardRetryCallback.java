/*
 * Answers the countdown dialog that RewardUnlockCallback opens when no ad was ready. If a reward
 * becomes available, it is shown with a RewardAdCallback for the same level. Otherwise the user
 * sees an error toast and another load is requested. Cancelling does nothing.
 */
package app.collection.ui;

import app.common.ToastHelper;
import app.billing.AdManager;
import app.game.popup.UnlockDialog;

import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.bean.CommonData;
import com.calvofen.config.AdConfig;

public class RewardRetryCallback implements UnlockDialog.UnlockDialogListener {
   public final LevelAdapter adapter;
   public final CommonData data;
   public final String sourceTag;
   public final String picTag;

   public RewardRetryCallback(LevelAdapter levelAdapter, CommonData data, String sourceTag, String picTag) {
      adapter = levelAdapter;
      this.data = data;
      this.sourceTag = sourceTag;
      this.picTag = picTag;
   }

   @Override
   public void onRewardAvailable() {
      AdManager.showRewardAd(adapter.activity, AdConfig.getRewardIdList(), new RewardAdCallback(adapter, data,sourceTag,picTag));
   }

   @Override
   public void onRewardUnavailable() {
      ToastHelper.show(R.string.ad_show_error);
      AdManager.loadRewardAd(adapter.activity, AdConfig.getRewardIdList());
   }

   @Override
   public void onCancel() {

   }
}
