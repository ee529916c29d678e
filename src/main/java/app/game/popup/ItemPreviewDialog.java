/*
 * Previews one puzzle item in a non-cancelable dialog. It shows the item's image, its formatted
 * cost time and a difficulty badge chosen by matching the item's size against the DragController
 * spec tables. Buttons close the dialog, save the image, and, under the watermark condition, offer
 * a reward action; listener classes get this dialog so they can reach item and activity.
 * saveItemImage writes the item's picture to its PuzzleImageStore path once, reusing any existing
 * file, and reports the outcome by toast. A banner ad is loaded only when AppUtils.isVibeOrSoundOn
 * is false.
 */
package app.game.popup;

import android.app.Activity;
import com.calvofen.colorpuzzle.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.TimeFormatter;
import app.common.ToastHelper;
import app.billing.AdManager;
import app.game.board.DragController;
import app.dialog.BaseDialog;
import app.prefs.PrefsHelper;
import app.game.board.util.PuzzleImageStore;
import app.util.AppUtils;
import com.calvofen.colorpuzzle.bean.PuzzleItem;
import com.calvofen.config.RequestClient;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.InputStream;

public class ItemPreviewDialog extends BaseDialog {
    /**
     * The item set here supplies index, size, picTag and costTime for everything the dialog shows
     * and saves.
     */
    public PuzzleItem item;
    public Activity activity;
    public BaseDialog.PopupCallback confirmCallback;
    public BaseDialog.DailyRewardListener closeCallback;

    public ItemPreviewDialog(Activity activity, PuzzleItem item) {
        super(activity);
        this.item = item;
        this.activity = activity;
    }

    /**
     * Static so listeners can save through the dialog they hold. Every path ends in a single
     * success or failure toast.
     */
    public static void saveItemImage(ItemPreviewDialog dialog) {
        boolean isSaved;
        // The watermark is applied only when the per-item preference is true (its default) and
        // isVibeOrSoundOn is false. For example, preference true with isVibeOrSoundOn true saves
        // without a watermark.
        boolean saveWithWaterMark =
                PrefsHelper.getBoolean(dialog.activity, dialog.item.index + "_watermark", true) &&
                        !AppUtils.isVibeOrSoundOn(dialog.activity);

        // The path depends on both index and size, so one item saved at two sizes ends up as two
        // separate files.
        String savePath = PuzzleImageStore.getFilePath(dialog.item.index,dialog.item.size);
        File f = new File(savePath);

        // An existing file counts as saved and is not rewritten, so whatever watermark choice
        // applied at the first save is kept.
        if (!f.exists()) {

            Activity context = dialog.activity;
            PuzzleItem item = dialog.item;
            String itemIdx = item.index;

            Bitmap img;
            try {
                if (RequestClient.getDataPath(String.valueOf(itemIdx)).startsWith("file:///android_asset")) {
                    // try-with-resources closes the asset stream even when decoding throws.
                    try (InputStream in = context.getAssets().open("items/" + itemIdx + "/content.png")) {
                        img = BitmapFactory.decodeStream(in);
                    }
                }else{
                    img = BitmapFactory.decodeFile(RequestClient.getDataPath(itemIdx));
                }
                // decodeStream and decodeFile return null for unreadable data. That case is
                // reported as a failure rather than writing a file.
                if(img != null) {
                    PuzzleImageStore.saveImage(context,img, savePath,saveWithWaterMark, item);
                    // The media scanner broadcast makes the new file visible to gallery apps.
                    context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(savePath))));
                    isSaved = true;
                }else{
                    isSaved = false;
                }

            } catch (Exception e) {
                isSaved = false;
                e.printStackTrace();
            }

        }else{
            isSaved = true;
        }

        if(isSaved){
            ToastHelper.show(R.string.saved_success);
        }else{
            ToastHelper.show(R.string.saved_failed);
        }


    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_item_preview);
        // Back presses and outside touches are ignored, so the close button is the way out.
        this.setCancelable(false);
        try {
            // The placeholder drawable is shown both while the image loads and if it fails to
            // load.
            Glide.with(activity).load(RequestClient.getDataPath(String.valueOf(item.index)))
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into((ImageView) findViewById(R.id.image_view));

            ((TextView) this.findViewById(R.id.completed_text)).setText(TimeFormatter.format(item.costTime));

            ImageView levelImage = (ImageView)this.findViewById(R.id.difficult_image);

            // Items with picTag "2" match their size against LANDSCAPE_SPECS, and all others against
            // PORTRAIT_SPECS. A size found in neither table leaves the badge as the layout sets it.
            if("2".equals(item.picTag)){
                if (item.size == DragController.LANDSCAPE_SPECS[0].size) {
                    levelImage.setImageResource(R.drawable.img_level_diff_13);
                } else if (item.size == DragController.LANDSCAPE_SPECS[1].size) {
                    levelImage.setImageResource(R.drawable.img_level_diff_18);
                } else if (item.size == DragController.LANDSCAPE_SPECS[2].size) {
                    levelImage.setImageResource(R.drawable.img_level_diff_26);
                } else if (item.size == DragController.LANDSCAPE_SPECS[3].size) {
                    levelImage.setImageResource(R.drawable.img_level_diff_12);
                } else if (item.size == DragController.LANDSCAPE_SPECS[4].size) {
                    levelImage.setImageResource(R.drawable.img_level_diff_17);
                } else if (item.size == DragController.LANDSCAPE_SPECS[5].size) {
                    levelImage.setImageResource(R.drawable.img_level_diff_21);
                }
            }else {

                if (item.size == DragController.PORTRAIT_SPECS[0].size) {
                    levelImage.setImageResource(R.drawable.img_level_diff_13);
                } else if (item.size == DragController.PORTRAIT_SPECS[1].size) {
                    levelImage.setImageResource(R.drawable.img_level_diff_16);
                } else if (item.size == DragController.PORTRAIT_SPECS[2].size) {
                    levelImage.setImageResource(R.drawable.img_level_diff_22);
                } else if (item.size == DragController.PORTRAIT_SPECS[3].size) {
                    levelImage.setImageResource(R.drawable.img_level_diff_29);
                } else if (item.size == DragController.PORTRAIT_SPECS[4].size) {
                    levelImage.setImageResource(R.drawable.img_level_diff_14);
                } else if (item.size == DragController.PORTRAIT_SPECS[5].size) {
                    levelImage.setImageResource(R.drawable.img_level_diff_19);
                }
            }

            this.findViewById(R.id.close_button).setOnClickListener(new ItemPreviewCloseListener(this));
            this.findViewById(R.id.btn_save_image).setOnClickListener(new SavePermissionListener(this));

            // This is the same condition that makes saveItemImage add a watermark. When it does
            // not hold, the reward button is hidden.
            if (PrefsHelper.getBoolean(activity, item.index + "_watermark", true) &&
                    !AppUtils.isVibeOrSoundOn(activity)) {
                this.findViewById(R.id.btn_reward_ad).setOnClickListener(new RewardSaveClickListener(this));
            } else {
                this.findViewById(R.id.btn_reward_ad).setVisibility(View.GONE);
            }

            if (!AppUtils.isVibeOrSoundOn(activity)) {
                AdManager.loadBannerAd(activity, (FrameLayout)this.findViewById(R.id.ad_container), R.layout.browser_ad_unified);
            }


        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Override show() method to set dialog to full screen immersive mode
     */
    @Override
    public void show() {
        // The window stays unfocusable while it is added, with system UI visibility set first. The
        // flag is then cleared so the buttons accept input.
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getWindow().getDecorView().setSystemUiVisibility(5126);
        }
        super.show();
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
