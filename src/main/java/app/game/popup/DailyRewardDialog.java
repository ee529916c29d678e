package app.game.popup;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.calvofen.colorpuzzle.R;

import com.calvofen.config.AppConfig;

import app.dialog.BaseDialog;
import app.game.board.DragController;
import app.game.board.GameFragment;
import app.game.board.ads.PressFeedbackTouchListener;

/**
 * Reward popup: claim reports onReward(0, null), the doubled claim plays a reward ad first and
 * reports onReward(2, null) when it was watched.
 */
public class DailyRewardDialog extends BaseDialog {
    public final Activity activity;
    public final String title;
    public final String claimText;
    public BaseDialog.DailyRewardListener rewardListener;

    public DailyRewardDialog(Activity activity, String title, String claimText) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.claimText = claimText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_daily_reward);
        setCancelable(false);
        ((TextView) findViewById(R.id.reward_title)).setText(title);
        ((TextView) findViewById(R.id.reward_claim)).setText(claimText);
        new PressFeedbackTouchListener().attach(findViewById(R.id.reward_claim), new RewardClaimCallback(this));
        new PressFeedbackTouchListener().attach(findViewById(R.id.reward_double_claim), new RewardDoubleClaimCallback(this));
    }

    /**
     * The finish reward of a won game, while AppConfig's finishReceiveDialogStatus is open: the
     * coins of the picture's level (its place in the size table, lever 1 to 5), doubled by a
     * reward ad.
     */
    public static void showFinishReward(final GameFragment fragment) {
        AppConfig config = AppConfig.getIns();
        if (config.getFinishReceiveDialogStatus() == AppConfig.AD_STATUS_CLOSE) {
            return;
        }
        int[] rewards = {config.getLever_1_reward(), config.getLever_2_reward(), config.getLever_3_reward(),
                config.getLever_4_reward(), config.getLever_5_reward()};
        DragController.LevelSizeSpec[] specs = "2".equals(fragment.picTag) ? DragController.LANDSCAPE_SPECS : DragController.PORTRAIT_SPECS;
        int level = 0;
        for (int i = 0; i < specs.length; i++) {
            if (specs[i].size == fragment.levelSize) {
                level = Math.min(i, rewards.length - 1);
            }
        }
        final int coins = rewards[level];
        Activity activity = fragment.requireActivity();
        DailyRewardDialog dialog = new DailyRewardDialog(activity, activity.getString(R.string.puzzle_completed),
                activity.getString(R.string.dc_daily_btn_claim, coins));
        dialog.rewardListener = (type, detail) -> fragment.addHints(type == 2 ? coins * 2 : coins);
        dialog.show();
    }
}
