/*
 * A settings popup. onCreate sets the layout, seeds the music switch from SettingsPrefs and hands
 * the background and more rows to listener objects holding this dialog. The rate row opens an
 * AlertDialog that is built here.
 */
package app.game.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import com.calvofen.colorpuzzle.R;

import app.dialog.BaseDialog;
import app.settings.SettingsPrefs;
import app.util.AppUtils;

/**
 * Settings: music switch, board background, rating and more settings.
 */
public class SettingsDialog extends BaseDialog {
    public final Activity activity;

    public SettingsDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_settings);
        SwitchCompat switchMusic = findViewById(R.id.switch_music);
        // The switch is set before its listener is attached, so the initial value does not trigger
        // MusicSwitchListener.
        switchMusic.setChecked(SettingsPrefs.getInstance().isMusicEnabled(getContext()));
        switchMusic.setOnCheckedChangeListener(new MusicSwitchListener(this));
        findViewById(R.id.setting_background).setOnClickListener(new SettingsClickListener(this));
        findViewById(R.id.setting_more).setOnClickListener(new OpenSettingsClickListener(this));
        // Each tap builds new rate listeners and a new alert.
        findViewById(R.id.setting_rate).setOnClickListener(v -> showRateDialog(new RateFeedbackListener(this), new RateCloseListener(this)));
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Rate: opens the store page (second action); feedback: opens a mail (third action); later
     * (first action). The close listener hears every way the dialog closes.
     */
    public void showRateDialog(final BaseDialog.PopupCallback callback, final BaseDialog.DailyRewardListener closeListener) {
        // Every button also closes the alert, so closeListener.onReward(0, null) follows each
        // button's action as well as a back press.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setPositiveButton(R.string.popup_rate, (d, w) -> {
                    // The callback runs before the intent is started, so it is called even when no
                    // store app can open the link.
                    callback.onSecondAction();
                    openIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                })
                .setNeutralButton(R.string.popup_feedback, (d, w) -> {
                    callback.onThirdAction();
                    // Failures from the mail helper are caught and printed, so the button handler
                    // does not throw.
                    try {
                        AppUtils.sendFeedbackEmail(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(R.string.popup_later, (d, w) -> callback.onFirstAction())
                .setOnDismissListener(d -> closeListener.onReward(0, null))
                .show();
    }

    private void openIntent(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
