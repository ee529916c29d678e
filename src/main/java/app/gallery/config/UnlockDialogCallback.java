/*
 * Responds to the countdown unlock dialog: when a reward ad becomes available it shows that ad
 * through RewardAdListener, which unlocks the picture on a completed view; when none arrives it
 * shows a no-fill toast and requests a new load; cancelling does nothing.
 */
package app.gallery.config;

import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.bean.CommonData;
import com.calvofen.config.AdConfig;

import app.billing.AdManager;
import app.game.popup.UnlockDialog;
import app.common.ToastHelper;

public class UnlockDialogCallback implements UnlockDialog.UnlockDialogListener {

    public final PuzzleListFragment fragment;
    public final CommonData item;
    public final String sourceTag;
    public final String picTag;

    public UnlockDialogCallback(PuzzleListFragment fragment, CommonData item, String sourceTag, String picTag) {
        this.fragment = fragment;
        this.item = item;
        this.sourceTag = sourceTag;
        this.picTag = picTag;
    }

    @Override
    public void onRewardAvailable() {
        AdManager.showRewardAd(fragment.getActivity(), AdConfig.getRewardIdList(),
                new RewardAdListener(fragment, item, sourceTag, picTag));
    }

    @Override
    public void onRewardUnavailable() {
        ToastHelper.show(R.string.confirm_ad_no_fill);
        // Requests another reward ad so that the next unlock attempt may find one ready.
        AdManager.loadRewardAd(fragment.getActivity(), AdConfig.getRewardIdList());
    }

    @Override
    public void onCancel() {
    }
}
