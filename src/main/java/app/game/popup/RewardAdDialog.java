/*
 * Builds the double-reward popup from its layout. A loading animation plays first, and when it
 * ends it starts the button animation and a pulse on the claim area. Every result goes through
 * finishWithResult, which dismisses and then passes 0 or 2 to rewardListener: "no thanks" gives 0
 * directly, and RewardAdCaller gives 0 or 2 after the ad closes. A tap on the background only
 * dismisses, so the listener hears nothing. setCancelable must come before the first show, because
 * onCreate reads canceledOnTouchOutside once.
 */
package app.game.popup;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.colorpuzzle.bean.AssetsItem;
import com.calvofen.config.AdConfig;
import com.calvofen.colorpuzzle.R;

import app.billing.AdManager;
import app.dialog.BaseDialog;
import app.util.AppUtils;

import java.util.Arrays;

/**
 * Dialog offering a rewarded video ad to double a reward.
 * <p/>
 * Tapping the claim button plays a rewarded video; the listener gets the result when the ad closes.
 */

public class RewardAdDialog extends Dialog {

    public TextView textPrompt;
    public final Activity activity;
    /**
     * Read only in onCreate to decide whether the background tap listener is attached;
     * setCancelable keeps it equal to the dialog's cancelable flag.
     */
    public boolean canceledOnTouchOutside = true;
    public boolean showTimer = false;
    /**
     * Assigned from outside and may stay null; finishWithResult then just dismisses and the result
     * is dropped.
     */
    public BaseDialog.DailyRewardListener rewardListener;

    /**
     * The scene argument is not kept. showTimer makes textPrompt visible.
     */
    public RewardAdDialog(Activity activity, AssetsItem scene, boolean showTimer) {
        super(activity, R.style.FullScreenTranslucentDialog);
        this.activity = activity;
        this.showTimer = showTimer;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_reward_ad);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        textPrompt = findViewById(R.id.text_prompt);
        if (showTimer) {
            textPrompt.setVisibility(View.VISIBLE);
        } else {
            textPrompt.setVisibility(View.GONE);
        }

        View bgTouch = findViewById(R.id.fl_root);
        // An alpha of 80 out of 255 leaves the root background about 31% opaque.
        bgTouch.getBackground().setAlpha(80);
        View bgDialog = findViewById(R.id.ll_root);
        bgDialog.setBackgroundResource(R.drawable.bg_reward_dialog);

        ImageView imageView = findViewById(R.id.iv_trophy);
        imageView.setImageResource(R.drawable.ic_reward_trophy);

        // When the dialog is not cancelable, no listener is set, so background taps do nothing.
        if (canceledOnTouchOutside)
            bgTouch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RewardAdDialog.this.dismiss();
                }
            });

        TextView txtNoThanks = findViewById(R.id.txt_no_thanks);
        txtNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(RewardAdDialog.this, 0);
            }
        });

        TextView btnClaim = findViewById(R.id.btn_claim);
        btnClaim.setText(R.string.claim_double_reward);
        View viewClaim = findViewById(R.id.image_button);
        LottieAnimationView loadingView = findViewById(R.id.loading_ad);
        loadingView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ((LottieAnimationView) findViewById(R.id.btn_start)).playAnimation();
                AppUtils.pulseView(viewClaim, 2500, -1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        loadingView.playAnimation();
        viewClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.logEvent("ad_reward");
                // The analytics list records whether an ad was ready, as a "true" or "false"
                // string, with the double-claim source tag; availability is then checked again for
                // the decision below.
                AppUtils.setAnalyticsList("has_ad_reward", Arrays.asList(
                        Boolean.toString(AdManager.isRewardAvailable(AdConfig.getRewardIdList())),
                        "ad_reward_progress_doubleclaim"));
                // Without a ready ad the dialog stays open: a toast shows, a load is requested,
                // and the user may tap claim again.
                if (!AdManager.isRewardAvailable(AdConfig.getRewardIdList())) {
                    AppUtils.logEvent("ad_reward_no_fill");
                    Toast.makeText(activity, R.string.reward_ad_not_ready, Toast.LENGTH_SHORT).show();
                    AdManager.loadRewardAd(activity, AdConfig.getRewardIdList());
                    return;
                }

                // RewardAdCaller holds this dialog, so it can finish the dialog with the ad's
                // result when the ad closes.
                AdManager.showRewardAd(RewardAdDialog.this.activity, AdConfig.getRewardIdList(), new RewardAdCaller(RewardAdDialog.this));
            }
        });
    }

    @Override
    public void setCancelable(boolean flag) {
        // The override keeps the background tap rule equal to the cancelable flag, but only if it
        // is called before onCreate runs.
        super.setCancelable(flag);
        canceledOnTouchOutside = flag;
    }

    @Override
    public void show() {
        // FLAG_NOT_FOCUSABLE is held while the window is added, so showing does not take focus and
        // reveal the system bars; clearing it afterwards lets the dialog take focus.
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        super.show();
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Dismisses before calling back, and always passes null as detail; result is 0 for a decline
     * or a close without watchState 1, and 2 otherwise.
     */
    public static void finishWithResult(RewardAdDialog dialog, int result) {
        dialog.dismiss();
        if (dialog.rewardListener != null) {
            dialog.rewardListener.onReward(result, null);
        }
    }
}
