/*
 * Handles ItemPreviewDialog's watermark-free save button. It reports the second action to the
 * dialog's confirmCallback, then shows a rewarded ad if one is available, or a retry toast and a
 * reload if not. After a close with reward 1, it hides the red tip, writes "<index>_watermark" as
 * false and requests the media permission that fits the API level. When that is granted and
 * AppUtils.requestStoragePermission also returns true, the image is saved through
 * ItemPreviewDialog.saveItemImage and the dialog closes; any other result shows the
 * album-permission toast.
 */
package app.game.popup;

import android.coloring.tm.monetize.MediationCaller;
import com.calvofen.colorpuzzle.R;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.callback.RequestCallback;

import app.billing.AdManager;
import app.common.ToastHelper;
import app.prefs.PrefsHelper;
import app.util.AppUtils;

import com.calvofen.config.AdConfig;

import java.util.List;

public class RewardSaveClickListener implements View.OnClickListener {

    public final ItemPreviewDialog dialog;

    public RewardSaveClickListener(ItemPreviewDialog itemPreviewDialog) {
        this.dialog = itemPreviewDialog;
    }

    /**
     * The second action is reported before the ad check, so it is logged even when no ad can be
     * shown.
     */
    @Override
    public void onClick(View view) {
        if (dialog.confirmCallback != null) {
            dialog.confirmCallback.onSecondAction();
        }
        AppUtils.logEvent("ad_reward");
        // With no reward ad, this tap shows no ad and only starts a reload.
        if (!AdManager.isRewardAvailable(AdConfig.getRewardIdList())) {
            AppUtils.logEvent("ad_reward_no_fill");
            ToastHelper.show(R.string.str_retry_later);
            AdManager.loadRewardAd(dialog.activity, AdConfig.getRewardIdList());
            return;
        }
        AdManager.showRewardAd(dialog.activity, AdConfig.getRewardIdList(), new MediationCaller() {

            public void onAdClosed(String adUnitId, int rewardItem) {
                super.onAdClosed(adUnitId, rewardItem);
                // Continues only for rewardItem 1; any other value changes nothing and asks for no
                // permission.
                if (rewardItem == 1) {
                    dialog.findViewById(R.id.red_tip_tv).setVisibility(View.GONE);
                    // Same key pattern the result card reads in onCreate, keyed here by the item
                    // index. It is written before the permission request, so the watermark stays
                    // removed even if saving is then refused.
                    PrefsHelper.putBoolean(dialog.activity, dialog.item.index + "_watermark", false);
                    // Asks for READ_MEDIA_IMAGES on TIRAMISU and later, and for
                    // WRITE_EXTERNAL_STORAGE below that; both branches then handle the result the
                    // same way. dialog.activity must be a FragmentActivity for PermissionMediator.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        FragmentActivity activity = (FragmentActivity) dialog.activity;
                        new PermissionMediator(activity).permissions("android.permission.READ_MEDIA_IMAGES").request(new RequestCallback() {
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    // Both the library grant and AppUtils.requestStoragePermission
                                    // with request code 0 must succeed. Either failure shows the
                                    // album-permission toast and leaves the dialog open.
                                    if (!AppUtils.requestStoragePermission(dialog.activity, 0)) {
                                        ToastHelper.show(R.string.str_tip_albums_permission);
                                        return;
                                    }
                                    // The dialog itself is passed to saveItemImage, and dismiss
                                    // runs only after that call returns.
                                    ItemPreviewDialog.saveItemImage(dialog);
                                    dialog.dismiss();
                                    return;
                                }
                                ToastHelper.show(R.string.str_tip_albums_permission);
                            }
                        });
                    } else {
                        FragmentActivity activity = (FragmentActivity) dialog.activity;
                        new PermissionMediator(activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new RequestCallback() {
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    if (!AppUtils.requestStoragePermission(dialog.activity, 0)) {
                                        ToastHelper.show(R.string.str_tip_albums_permission);
                                        return;
                                    }
                                    ItemPreviewDialog.saveItemImage(dialog);
                                    dialog.dismiss();
                                    return;
                                }
                                ToastHelper.show(R.string.str_tip_albums_permission);
                            }
                        });
                    }
                }
            }

            // Only defers to MediationCaller; nothing is logged for this impression.
            public void onAdImpression(String adUnitId) {
                super.onAdImpression(adUnitId);
            }
        });
    }
}
