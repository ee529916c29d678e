/*
 * Builds the pause popup from its layout and sets the music and sound switches from the saved
 * settings. It wires the home, quit and continue controls to their own listeners and callbacks,
 * each given this dialog. The elapsed time is computed once in onCreate from the start time passed
 * in, so it does not tick while the popup stays open. listener is never assigned in this class;
 * dismiss clears it along with the button references.
 */
package app.game.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.calvofen.colorpuzzle.MainActivity;
import com.calvofen.colorpuzzle.R;

import app.game.board.ads.PressFeedbackTouchListener;
import app.game.board.callback.AdapterHost;
import app.settings.SettingsPrefs;
import app.common.TimeFormatter;

/**
 * Pause popup shown over the game. It holds the caller as a MainActivity and shows music and
 * sound switches, the elapsed time and quit and continue buttons. The levelNo argument is not kept.
 */
public class PauseDialog extends Dialog implements View.OnClickListener {

    public final MainActivity mainActivity;
    public TextView txtExitGame, txtContinueGame;
    /**
     * Must use the System.currentTimeMillis clock, since onCreate subtracts it from that value;
     * for example, a start 125000 ms earlier passes 125000 to TimeFormatter.
     */
    public long startTime;
    public AdapterHost listener;

    public PauseDialog(Activity context, String levelNo, long time) {
        super(context, R.style.FullScreenTranslucentDialog);
        mainActivity = (MainActivity) context;
        startTime = time;
    }

    @Override
    public void show() {
        // FLAG_NOT_FOCUSABLE is held while the window is added, so showing the dialog does not
        // take focus and bring the system bars back over the immersive fullscreen flags set on the
        // decor view.
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        super.show();
        // Clearing the flag after super.show lets the visible dialog take focus again, so key
        // events such as back reach it.
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_game_pause);

        txtExitGame = findViewById(R.id.continue_quit);
        txtContinueGame = findViewById(R.id.continue_normal);
        findViewById(R.id.bt_home).setOnClickListener(new PauseHomeClickListener(this));

        SwitchCompat switchMusic = findViewById(R.id.switch_music);
        switchMusic.setChecked(SettingsPrefs.getInstance().isMusicEnabled(getContext()));
        // The listener is attached after setChecked, so loading the saved state does not fire a
        // change; the sound switch below follows the same order.
        switchMusic.setOnCheckedChangeListener(new MusicToggleListener(this));
        SwitchCompat switchVibrate = findViewById(R.id.switch_sound);
        boolean boolSound = SettingsPrefs.getInstance().isSoundEnabled(getContext());
        switchVibrate.setChecked(boolSound);
        switchVibrate.setOnCheckedChangeListener(new SoundToggleListener(this));

        ((TextView)findViewById(R.id.time)).setText(TimeFormatter.format(System.currentTimeMillis() - startTime));

        // Quit and continue respond to PressFeedbackTouchListener taps rather than click
        // listeners, and each tap runs the matching pause callback with this dialog.
        new PressFeedbackTouchListener().attach(txtExitGame, new PauseExitCallback(this));
        new PressFeedbackTouchListener().attach(txtContinueGame, new PauseContinueCallback(this));

    }

    @Override
    public void dismiss() {
        // The fields are nulled after super.dismiss, so any code that reads them after dismissal
        // sees null.
        super.dismiss();
        txtExitGame = null;
        txtContinueGame = null;
        listener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
