/*
 * Handles ItemPreviewDialog's plain save button, with no ad. It reports the first action to
 * confirmCallback, then requests READ_MEDIA_IMAGES on TIRAMISU and later, or
 * WRITE_EXTERNAL_STORAGE below that. It saves the image and closes the dialog only when that grant
 * succeeds and AppUtils.requestStoragePermission also returns true. Otherwise it shows the
 * album-permission toast and the dialog stays open.
 */
package app.game.popup;

import com.calvofen.colorpuzzle.R;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.callback.RequestCallback;

import app.common.ToastHelper;
import app.util.AppUtils;

import java.util.List;

public class SavePermissionListener implements View.OnClickListener {
    
    public final ItemPreviewDialog dialog;
    
    public SavePermissionListener(ItemPreviewDialog dialog) {
        this.dialog = dialog;
    }
    
    /**
     * Reported before the permission request, so a refused permission still counts as a save tap.
     */
    public void onClick(View view) {
        if (this.dialog.confirmCallback != null) {
            this.dialog.confirmCallback.onFirstAction();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // PermissionMediator needs a FragmentActivity; the cast throws if the dialog was
            // opened from another kind of activity.
            FragmentActivity activity = (FragmentActivity) this.dialog.activity;
            new PermissionMediator(activity).permissions("android.permission.READ_MEDIA_IMAGES").request(new RequestCallback() {
                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                    if (allGranted) {
                        // This second check runs only after the library reports every requested
                        // permission granted; request code 0 is passed as is.
                        if (!AppUtils.requestStoragePermission(dialog.activity, 0)) {
                            ToastHelper.show(R.string.str_tip_albums_permission);
                            return;
                        }
                        // Saves first and closes after, so the dialog stays up until saveItemImage
                        // returns.
                        ItemPreviewDialog.saveItemImage(dialog);
                        dialog.dismiss();
                        return;
                    }
                    ToastHelper.show(R.string.str_tip_albums_permission);
                }
            });
        } else {
            FragmentActivity activity = (FragmentActivity) this.dialog.activity;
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
