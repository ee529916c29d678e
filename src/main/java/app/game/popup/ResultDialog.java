/*
 * Shows the end-of-level card for one puzzle item, in one of two layouts chosen by the completed
 * flag. A finished card has time, share, download and an optional watermark button; an in-progress
 * card has a clamped percentage and a Continue button. onCreate fills the views from the item and
 * routes the buttons to onClick, which logs an event and then opens a confirm or preview dialog,
 * starts an ad flow or closes the card. Continue dismisses the card and reaches openLevelDetail
 * either directly or through InterAdCallback after an interstitial closes. Removing the watermark
 * updates the "<levelKey>_watermark" preference, showWatermark and watermarkIcon together.
 */
package app.game.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.coloring.tm.monetize.MediationCaller;
import com.calvofen.colorpuzzle.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.AdManager;
import app.common.TimeFormatter;
import app.common.ToastHelper;
import app.data.DataChangeListener;
import app.game.board.FragmentHost;
import app.game.board.DragController;
import app.game.board.GameFragment;
import app.game.board.data.CoverCacheUtil;
import app.dialog.BaseDialog;
import app.prefs.PrefsHelper;
import app.share.ShareHelper;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.calvofen.colorpuzzle.bean.PuzzleItem;
import com.calvofen.colorpuzzle.widget.RadiuImageView;
import com.calvofen.config.AdConfig;
import com.calvofen.config.RequestClient;

import java.util.Arrays;

public class ResultDialog extends Dialog implements View.OnClickListener {
    /**
     * Host activity, used as the context for ads, child dialogs and Glide. openLevelDetail casts
     * it to FragmentHost.
     */
    public final Activity activity;
    /**
     * Picks the layout branch in onCreate and the "completed_" or "inprogress_" prefix of the
     * events logged in onClick.
     */
    public final boolean completed;
    public ConstraintLayout actionBar;
    public FrameLayout backgroundFrame;
    public RadiuImageView coverImage;
    public PuzzleItem puzzleItem;

    public final DataChangeListener resultListener;
    public RadiuImageView sizeBadge;
    public ConstraintLayout shareBar;
    /**
     * Gates showRewardUnlock. It starts true; onCreate sets it false when the watermark is not
     * offered, and either ad path sets it false once the watermark is removed.
     */
    public boolean showWatermark = true;
    /**
     * Prefix of the "<levelKey>_watermark" preference, which onCreate reads and the ad callbacks
     * write; it is also handed to UnlockPopupDialog.
     */
    public final String levelKey;
    public ImageView watermarkIcon;

    /**
     * Created in the constructor. uiHandler closes it, if it is showing, before acting on any
     * message.
     */
    public final ProgressDialog progressDialog;
    /**
     * Bound to the looper of the thread that builds the dialog, so its messages run on that
     * thread. dismiss drops some pending messages and sets this field to null, so it is null once
     * the card has been dismissed.
     */
    @SuppressLint({"HandlerLeak"})
    public Handler uiHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (progressDialog != null && progressDialog.isShowing()) {
                ResultDialog.this.progressDialog.dismiss();
            }
            // Routing by what: 0 and -1002 close the card; 10011 and -10011 re-post as 1001; 1001
            // shows the share-link toast and closes the card; 6001 polls for a reward ad. For
            // -1001 or any other value, nothing happens beyond the progress check above.
            int i = msg.what;
            if (i != -10011) {
                if (i != 0) {
                    if (i != 1001) {
                        if (i != 6001) {
                            if (i != 10011) {
                                if (i != -1002) {
                                    if (i == -1001) {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            ResultDialog.this.progressDialog.dismiss();
                                        }
                                    }
                                    return;
                                } else {
                                    ResultDialog.this.dismiss();
                                    return;
                                }
                            } else {
                                // Forwarded rather than handled here, so the toast and dismiss run
                                // on a later pass of the message loop.
                                sendEmptyMessage(1001);
                                return;
                            }
                        } else if (AdManager.isRewardAvailable(AdConfig.getRewardIdList())) {
                            ResultDialog.this.watermarkIcon.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            sendEmptyMessageDelayed(6001, 200L);
                            return;
                        }
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            ResultDialog.this.progressDialog.dismiss();
                        }
                        // The share-link hint is shown before the card closes.
                        ToastHelper.show(R.string.str_share_link_tips_video);
                        ResultDialog.this.dismiss();
                        return;
                    }
                } else {
                    ResultDialog.this.dismiss();
                    return;
                }
            }
            // Only -10011 reaches this line; like 10011, it is handed on as 1001.
            sendEmptyMessage(1001);
        }
    };

    /**
     * The dialog_trans_dim_blur style themes the window. The constructor only stores its arguments
     * and creates the progress dialog; views are looked up in onCreate.
     */
    public ResultDialog(Activity activity, PuzzleItem item, String key, boolean completed, DataChangeListener listener) {
        super(activity, R.style.dialog_trans_dim_blur);
        this.activity = activity;
        this.puzzleItem = item;
        this.levelKey = key;
        this.completed = completed;
        this.resultListener = listener;
        this.progressDialog = new ProgressDialog(activity);
        // Cancelable, so the back key closes the card. Dialog.cancel ends in dismiss, so the
        // dismiss override below still clears the handler.
        setCancelable(true);
    }

    /**
     * The card is closed first and ad readiness is logged. The level then opens either at once or
     * after the interstitial closes.
     */
    public final void showInterAdThenContinue() {
        dismiss();
        // Logs a two-item list. For example, it logs ["true", "ad_inter_continue_click"] when an
        // interstitial from the inter id list is ready, and ["false", "ad_inter_continue_click"]
        // when none is.
        AppUtils.setAnalyticsList("has_ad_inter", Arrays.asList(Boolean.toString(AdManager.isInterstitialReady(AdConfig.getInterIdList())), "ad_inter_continue_click"));
        AppUtils.logEvent("ad_inter");
        // When isSrdPrefSet is true or no interstitial is available, the ad is skipped and the
        // level opens straight away, logged as a no-fill.
        if (AppUtils.isSrdPrefSet(this.activity) || !AdManager.isInterAvailable(AdConfig.getInterIdList(), getContext())) {
            AppUtils.logEvent("ad_inter_no_fill");
            openLevelDetail();
            return;
        }
        // InterAdCallback calls openLevelDetail from onAdClosed, so on this path the level opens
        // only after the ad is closed.
        AdManager.showInterstitial(this.activity, AdConfig.getInterIdList(), new InterAdCallback(this));
    }

    /**
     * Does nothing once showWatermark is false. With no reward ad loaded, it falls back to a
     * separate interstitial unit (or a retry toast) and then reloads both ad types. With a reward
     * ad ready, it first asks through UnlockPopupDialog and removes the watermark only after a
     * rewarded close.
     */
    public final void showRewardUnlock() {
        if (this.showWatermark) {
            AppUtils.logEvent("ad_reward");
            if (!AdManager.isRewardAvailable(AdConfig.getRewardIdList())) {
                AppUtils.logEvent("ad_reward_no_fill");
                if (AdManager.isInterstitialReady(AdConfig.UNIT_INTER_REWARD_FILL)) {
                    AppUtils.logEvent("ad_inter_reward_fill");
                    // This fallback interstitial removes the watermark on any close, because this
                    // onAdClosed does not look at rewardItem.
                    AdManager.showInterstitial(this.activity, AdConfig.UNIT_INTER_REWARD_FILL, new MediationCaller() {
                        public void onAdClosed(String adUnitId, int rewardItem) {
                            super.onAdClosed(adUnitId, rewardItem);
                            // The preference is written first, so a result card opened later with
                            // the same levelKey starts without the watermark. The field and icon
                            // are then updated for this open card.
                            PrefsHelper.putBoolean(ResultDialog.this.activity, ResultDialog.this.levelKey + "_watermark", false);
                            ResultDialog.this.showWatermark = false;
                            ResultDialog.this.watermarkIcon.setVisibility(View.GONE);
                        }
                    });
                }else{
                    ToastHelper.show(R.string.str_retry_later);
                }
                // Runs after either fallback branch, so the next tap has a fresh reward ad and
                // interstitial to try.
                AdManager.loadRewardAd(this.activity, AdConfig.getRewardIdList());
                AdManager.preloadInterstitial(this.activity);
                return;
            }
            try {
                UnlockPopupDialog unlockPopupDialog = new UnlockPopupDialog(this.activity, this.activity.getResources().getString(R.string.Main_subscribeNowStr), this.levelKey, false);
                // closeable is set false before show. The popup's first action only logs and its
                // third does nothing, so only the second action leads to an ad.
                unlockPopupDialog.closeable = false;
                unlockPopupDialog.callback = new BaseDialog.PopupCallback() {
                    public void onFirstAction() {
                        AppUtils.logEvent("completed_watermark_popup_close");
                    }

                    public void onSecondAction() {
                        AppUtils.logEvent("completed_watermark_popup_confirm");
                        AdManager.showRewardAd(ResultDialog.this.activity, AdConfig.getRewardIdList(), new MediationCaller() {
                            public void onAdImpression(String adUnitId) {
                                super.onAdImpression(adUnitId);
                                AppUtils.logEvent("ad_reward_show");
                                AppUtils.logEvent("ad_reward_completed_nowatermark");
                            }

                            public void onAdClosed(String adUnitId, int rewardItem) {
                                super.onAdClosed(adUnitId, rewardItem);
                                // Only a rewardItem of 1 clears the watermark. Any other value
                                // leaves the preference, the field and the icon as they were.
                                if (rewardItem == 1) {
                                    PrefsHelper.putBoolean(ResultDialog.this.activity, ResultDialog.this.levelKey + "_watermark", false);
                                    ResultDialog.this.showWatermark = false;
                                    ResultDialog.this.watermarkIcon.setVisibility(View.GONE);
                                }
                            }

                            public void onAdClick() {
                                super.onAdClick();
                                AppUtils.setAnalyticsProperty("ad_reward_click", "ad_reward_completed_nowatermark");
                            }
                        });
                    }

                    public void onThirdAction() {
                    }
                };
                unlockPopupDialog.show();
                AppUtils.logEvent("completed_watermark_popup_show");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the GameFragment arguments from puzzleItem and hands the fragment to the host
     * activity. The activity must implement FragmentHost, or the cast throws ClassCastException.
     */
    public void openLevelDetail() {
        Bundle bundle = new Bundle();
        bundle.putString("LEVEL_SELECTED", this.puzzleItem.index);
        bundle.putString("parentType", this.puzzleItem.parentType);
        bundle.putString("picTag", this.puzzleItem.picTag);
        // LEVEL_TYPE is stored one lower than the item type: a type of 1 is sent as 0, and a type
        // of 3 as 2.
        bundle.putInt("LEVEL_TYPE", this.puzzleItem.type - 1);
        bundle.putInt("LEVEL_SIZE", this.puzzleItem.size);
        bundle.putBoolean("LEVEL_ROTATION", this.puzzleItem.status);
        bundle.putLong("costTime", this.puzzleItem.costTime);
        bundle.putInt("LEVEL_PROGRESS", this.puzzleItem.progress);
        GameFragment gameFragment = new GameFragment();
        gameFragment.setArguments(bundle);
        ((FragmentHost) this.activity).showFragment(gameFragment);
    }

    /**
     * super.dismiss runs first. Pending 0, 6001 and 6002 messages are then dropped and the handler
     * is set to null, so a second dismiss, for example one from a handler branch, skips this
     * block. System.gc only asks the runtime for a collection.
     */
    public void dismiss() {
        super.dismiss();
        Handler handler = this.uiHandler;
        if (handler != null) {
            handler.removeMessages(0);
            this.uiHandler.removeMessages(6001);
            this.uiHandler.removeMessages(6002);
            this.uiHandler = null;
        }
        System.gc();
    }

    /**
     * Dispatches on the clicked view's id; an id not listed falls through with no action. An
     * exception from any branch is printed rather than passed to the view system.
     */
    public void onClick(View view) {
        try {
            int id = view.getId();
            if (id == R.id.btn_continue) {
                AppUtils.logEvent("inprogress_continue_click");
                showInterAdThenContinue();
            } else if (id == R.id.btn_restart) {
                if (this.completed) {
                    AppUtils.logEvent("completed_restart_click");
                } else {
                    AppUtils.logEvent("inprogress_restart_click");
                }
                // Restart asks for confirmation first; the confirm dialog gets a RestartListener
                // built from this card.
                RestartConfirmDialog restartConfirmDialog = new RestartConfirmDialog(this.activity, this.activity.getString(R.string.str_restore_restart));
                restartConfirmDialog.listener = new RestartListener(this);
                restartConfirmDialog.show();
                if (this.completed) {
                    AppUtils.logEvent("completed_restart_popup_show");
                } else {
                    AppUtils.logEvent("inprogress_restart_popup_show");
                }
            } else if (id == R.id.btn_share) {
                AppUtils.logEvent("completed_share_click");
                ShareHelper.share(this.activity);
            } else if (id == R.id.btn_download) {
                AppUtils.logEvent("completed_download_click");
                // The preview dialog's confirm callbacks only log which of its two save buttons
                // was used, and its close callback does nothing.
                ItemPreviewDialog itemPreviewDialog = new ItemPreviewDialog(this.activity, this.puzzleItem);
                itemPreviewDialog.confirmCallback = new BaseDialog.PopupCallback() {
                    public void onFirstAction() {
                        AppUtils.logEvent("completed_download_popup_save");
                    }

                    public void onSecondAction() {
                        AppUtils.logEvent("completed_download_popup_nowatermark");
                    }

                    public void onThirdAction() {
                    }
                };
                itemPreviewDialog.closeCallback = new BaseDialog.DailyRewardListener() {
                    public void onReward(int removedCnt, String dateTip) {
                    }
                };
                itemPreviewDialog.show();
                AppUtils.logEvent("completed_download_popup_show");
            } else if (id == R.id.btn_delete) {
                if (this.completed) {
                    AppUtils.logEvent("completed_delete_click");
                } else {
                    AppUtils.logEvent("inprogress_delete_click");
                }
                // Delete asks for confirmation through an AdDialog whose listener is a
                // DeleteConfirmListener built from this card.
                AdDialog adDialog = new AdDialog(this.activity, this.activity.getString(R.string.str_restore_image));
                adDialog.listener = new DeleteConfirmListener(this);
                adDialog.show();
                if (this.completed) {
                    AppUtils.logEvent("completed_delete_popup_show");
                } else {
                    AppUtils.logEvent("inprogress_delete_popup_show");
                }
            } else if (id == R.id.watermark_iv) {
                AppUtils.logEvent("completed_watermark_click");
                // Reachable only when onCreate attached this listener, which it does only for a
                // completed card that still offers the watermark.
                showRewardUnlock();
            } else if (id == R.id.btn_close) {
                if (this.completed) {
                    AppUtils.logEvent("completed_close");
                } else {
                    AppUtils.logEvent("inprogress_close");
                }
                // DeleteConfirmCallback bumps the same counter. A stored 3 becomes 4, and a
                // missing value becomes 1. delete_iv below closes the card without touching the
                // counter.
                int num = PrefsHelper.getInt(getContext(), "gameSizePageExitShowAdCount", 0);
                PrefsHelper.putInt(getContext(), "gameSizePageExitShowAdCount", num + 1);
                dismiss();
            } else if (id == R.id.delete_iv) {
                if (this.completed) {
                    AppUtils.logEvent("completed_close");
                } else {
                    AppUtils.logEvent("inprogress_close");
                }
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the window to fill the screen and centres it, then fills the size badge, cover, banner
     * and the views for the current mode. Every id looked up here must exist in
     * dialog_result_result, because the results are used without null checks.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_result_result);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        this.coverImage = (RadiuImageView) findViewById(R.id.cover1_iv);
        this.sizeBadge = (RadiuImageView) findViewById(R.id.cover_tag);
        // The first match wins. PORTRAIT_SPECS is checked before LANDSCAPE_SPECS, and a size found in
        // neither keeps the layout's default image. Both arrays need at least six entries.
        if (this.puzzleItem.size == DragController.PORTRAIT_SPECS[0].size) {
            this.sizeBadge.setImageResource(R.drawable.sizetag_10);
        } else if (this.puzzleItem.size == DragController.PORTRAIT_SPECS[1].size) {
            this.sizeBadge.setImageResource(R.drawable.sizetag_13);
        } else if (this.puzzleItem.size == DragController.PORTRAIT_SPECS[2].size) {
            this.sizeBadge.setImageResource(R.drawable.sizetag_16);
        } else if (this.puzzleItem.size == DragController.PORTRAIT_SPECS[3].size) {
            this.sizeBadge.setImageResource(R.drawable.sizetag_9);
        } else if (this.puzzleItem.size == DragController.PORTRAIT_SPECS[4].size) {
            this.sizeBadge.setImageResource(R.drawable.sizetag_12);
        } else if (this.puzzleItem.size == DragController.PORTRAIT_SPECS[5].size) {
            this.sizeBadge.setImageResource(R.drawable.sizetag_15);
        } else {
            int size = this.puzzleItem.size;
            // Reached only when no portrait size matched. Landscape sizes map to a different set
            // of badge images: for example, the second landscape size gives sizetag_11, while the
            // second portrait size gives sizetag_13.
            DragController.LevelSizeSpec[] landscapeSpecs = DragController.LANDSCAPE_SPECS;
            if (size == landscapeSpecs[0].size) {
                this.sizeBadge.setImageResource(R.drawable.sizetag_10);
            } else if (this.puzzleItem.size == landscapeSpecs[1].size) {
                this.sizeBadge.setImageResource(R.drawable.sizetag_11);
            } else if (this.puzzleItem.size == landscapeSpecs[2].size) {
                this.sizeBadge.setImageResource(R.drawable.sizetag_14);
            } else if (this.puzzleItem.size == landscapeSpecs[3].size) {
                this.sizeBadge.setImageResource(R.drawable.sizetag_17);
            } else if (this.puzzleItem.size == landscapeSpecs[4].size) {
                this.sizeBadge.setImageResource(R.drawable.sizetag_6);
            } else if (this.puzzleItem.size == landscapeSpecs[5].size) {
                this.sizeBadge.setImageResource(R.drawable.sizetag_8);
            }
        }
        // A completed card loads the image from the data path for the item index. An in-progress
        // card loads the cover under CoverCacheUtil's key for the same index. Both show
        // ic_loading_small while loading and on error.
        if (this.completed) {
            Glide.with(this.activity).load(RequestClient.getDataPath(String.valueOf(this.puzzleItem.index))).placeholder(R.drawable.ic_loading_small).error(R.drawable.ic_loading_small).into(this.coverImage);
        } else {
            Glide.with(this.activity).load(RequestClient.getCover(String.valueOf(this.puzzleItem.index), CoverCacheUtil.getCoverKey(String.valueOf(this.puzzleItem.index)))).placeholder(R.drawable.ic_loading_small).error(R.drawable.ic_loading_small).into(this.coverImage);
        }
        this.coverImage.postDelayed(new Runnable() {
            public void run() {
                ResultDialog.this.coverImage.getParent().requestLayout();
            }
        }, 500);
        // The banner is loaded only when isVibeOrSoundOn is false; the same flag hides the
        // watermark in the completed branch.
        if (!AppUtils.isVibeOrSoundOn(getContext())) {
            AdManager.loadBannerAd(this.activity, (FrameLayout) findViewById(R.id.banner_ad_container), R.layout.browser_ad_unified);
        }
        this.watermarkIcon = (ImageView) findViewById(R.id.watermark_iv);
        this.backgroundFrame = (FrameLayout) findViewById(R.id.cover1_fl);
        this.actionBar = (ConstraintLayout) findViewById(R.id.action_actionbar);
        this.shareBar = (ConstraintLayout) findViewById(R.id.share_actionbar);
        // Kept as locals because the two mode branches below change their visibility. The
        // watermark listener is attached later, only in the completed branch.
        FrameLayout continueButton = (FrameLayout) findViewById(R.id.btn_continue);
        TextView shareButton = (TextView) findViewById(R.id.btn_share);
        TextView downloadButton = (TextView) findViewById(R.id.btn_download);
        continueButton.setOnClickListener(this);
        findViewById(R.id.btn_download).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_restart).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        findViewById(R.id.delete_iv).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        ViewGroup progressLayout = (ConstraintLayout) findViewById(R.id.ll_progress);
        TextView timeText = (TextView) findViewById(R.id.tv_consuming_time);
        TextView progressText = (TextView) findViewById(R.id.result_progress_txt);
        TextView levelText = (TextView) findViewById(R.id.result_level_txt);
        TextView controlText = (TextView) findViewById(R.id.control_text);
        ImageView powerIcon = (ImageView) findViewById(R.id.cover_tag_bottom);
        // Completed mode shows 20dp rounded corners, both action bars, the close button, the cost
        // time and the power icon. It hides delete_iv, the progress row and Continue.
        if (this.completed) {
            this.coverImage.setRadius(AppUtils.dipToPxWindow(this.activity, 20));
            this.sizeBadge.setRadius(AppUtils.dipToPxWindow(this.activity, 20));
            this.backgroundFrame.setBackgroundResource(R.drawable.shape_card_10);
            this.actionBar.setVisibility(View.VISIBLE);
            this.shareBar.setVisibility(View.VISIBLE);
            findViewById(R.id.btn_close).setVisibility(View.VISIBLE);
            findViewById(R.id.delete_iv).setVisibility(View.GONE);
            controlText.setText("");
            controlText.setTextColor(this.activity.getResources().getColor(R.color.clr_ffa00f));
            progressLayout.setVisibility(View.GONE);
            continueButton.setVisibility(View.GONE);
            timeText.setText(TimeFormatter.format(this.puzzleItem.costTime));
            // The watermark is offered only when the preference (read with default true) is true
            // and isVibeOrSoundOn is false. After a rewarded removal the preference is false, so
            // the icon stays gone on later opens.
            if (!PrefsHelper.getBoolean(this.activity, this.levelKey + "_watermark", true) || AppUtils.isVibeOrSoundOn(getContext())) {
                this.showWatermark = false;
                this.watermarkIcon.setVisibility(View.GONE);
            } else {
                this.showWatermark = true;
                this.watermarkIcon.setVisibility(View.VISIBLE);
                this.watermarkIcon.setOnClickListener(this);
            }
            powerIcon.setVisibility(View.VISIBLE);
            // Same size lookup as the badge above, with ic_power images carrying the same numbers
            // as the sizetag ones. A size found in neither table keeps the layout's default icon.
            if (this.puzzleItem.size == DragController.PORTRAIT_SPECS[0].size) {
                powerIcon.setImageResource(R.drawable.ic_power_10);
            } else if (this.puzzleItem.size == DragController.PORTRAIT_SPECS[1].size) {
                powerIcon.setImageResource(R.drawable.ic_power_13);
            } else if (this.puzzleItem.size == DragController.PORTRAIT_SPECS[2].size) {
                powerIcon.setImageResource(R.drawable.ic_power_16);
            } else if (this.puzzleItem.size == DragController.PORTRAIT_SPECS[3].size) {
                powerIcon.setImageResource(R.drawable.ic_power_9);
            } else if (this.puzzleItem.size == DragController.PORTRAIT_SPECS[4].size) {
                powerIcon.setImageResource(R.drawable.ic_power_12);
            } else if (this.puzzleItem.size == DragController.PORTRAIT_SPECS[5].size) {
                powerIcon.setImageResource(R.drawable.ic_power_15);
            } else {
                int size = this.puzzleItem.size;
                DragController.LevelSizeSpec[] landscapeSpecs = DragController.LANDSCAPE_SPECS;
                if (size == landscapeSpecs[0].size) {
                    powerIcon.setImageResource(R.drawable.ic_power_10);
                } else if (this.puzzleItem.size == landscapeSpecs[1].size) {
                    powerIcon.setImageResource(R.drawable.ic_power_11);
                } else if (this.puzzleItem.size == landscapeSpecs[2].size) {
                    powerIcon.setImageResource(R.drawable.ic_power_14);
                } else if (this.puzzleItem.size == landscapeSpecs[3].size) {
                    powerIcon.setImageResource(R.drawable.ic_power_17);
                } else if (this.puzzleItem.size == landscapeSpecs[4].size) {
                    powerIcon.setImageResource(R.drawable.ic_power_6);
                } else if (this.puzzleItem.size == landscapeSpecs[5].size) {
                    powerIcon.setImageResource(R.drawable.ic_power_8);
                }
            }
        } else {
            // In-progress mode uses square corners and shows delete_iv in place of the close
            // button. It hides the action and share bars, the power icon, the time, share and
            // download.
            this.watermarkIcon.setVisibility(View.GONE);
            this.coverImage.setRadius(AppUtils.dipToPxWindow(this.activity, 0));
            this.sizeBadge.setRadius(AppUtils.dipToPxWindow(this.activity, 0));
            this.backgroundFrame.setBackgroundResource(R.drawable.shape_card_12);
            this.actionBar.setVisibility(View.GONE);
            this.shareBar.setVisibility(View.GONE);
            findViewById(R.id.btn_close).setVisibility(View.GONE);
            findViewById(R.id.delete_iv).setVisibility(View.VISIBLE);
            controlText.setTextColor(this.activity.getResources().getColor(R.color.clr_818ff6));
            powerIcon.setVisibility(View.GONE);
            controlText.setText(R.string.str_incompleted);
            StringBuilder sb = new StringBuilder();
            sb.append("x");
            sb.append(this.puzzleItem.size);
            // For example, a size of 12 shows "x12".
            levelText.setText(sb.toString());
            // The percentage is clamped to 1..99: progress 0 shows "1%", 100 or more shows "99%",
            // and 57 shows "57%". An in-progress card therefore never reads 0% or 100%.
            if (this.puzzleItem.progress >= 100) {
                progressText.setText("99%");
            } else if (this.puzzleItem.progress < 1) {
                progressText.setText("1%");
            } else {
                progressText.setText(this.puzzleItem.progress + "%");
            }
            timeText.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            continueButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
        }
    }

    public void show() {
        // Shown without focus first so the system bars stay hidden
        if (getWindow() != null) {
            // 5126 combines the hide-navigation, fullscreen, layout-fullscreen and
            // immersive-sticky system UI flags.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getWindow().getDecorView().setSystemUiVisibility(5126);
        }
        super.show();
        if (getWindow() != null) {
            // Made focusable again once shown, so key input such as back reaches the dialog after
            // the immersive flags are in place.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
