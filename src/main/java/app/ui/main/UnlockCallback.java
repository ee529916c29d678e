/*
 * Answers the countdown unlock dialog for one item on a ThemeDetailFragment. An available reward
 * unlocks the item; an unavailable one shows a hint and requests a new rewarded ad.
 */
package app.ui.main;

import com.calvofen.colorpuzzle.R;
import com.calvofen.config.AdConfig;

import app.billing.AdManager;
import app.game.popup.UnlockDialog;
import app.common.ToastHelper;

public class UnlockCallback implements UnlockDialog.UnlockDialogListener {
    public final ThemeDetailFragment owner;
    public final String itemId;
    public final String source;
    public UnlockCallback(ThemeDetailFragment fragment, String itemId, String source) {
        this.owner = fragment;
        this.itemId = itemId;
        this.source = source;
    }
    @Override
    public void onRewardAvailable() {
        owner.unlockItem(itemId);
    }

    @Override
    public void onRewardUnavailable() {
        ToastHelper.show(R.string.watch_reward);
        AdManager.loadRewardAd(owner.hostActivity, AdConfig.getRewardIdList());
    }

    /**
     * Cancelling does nothing, so the item stays locked.
     */
    @Override
    public void onCancel() {
    }
}
