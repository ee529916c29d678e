package app.game.popup;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.calvofen.colorpuzzle.R;

import app.dialog.BaseDialog;
import app.game.board.ads.AdLoader2;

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
        new AdLoader2().attach(findViewById(R.id.reward_claim), new RewardClaimCallback(this));
        new AdLoader2().attach(findViewById(R.id.reward_double_claim), new RewardDoubleClaimCallback(this));
    }
}
