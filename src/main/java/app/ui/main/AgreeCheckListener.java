package app.ui.main;

import android.widget.CompoundButton;

/**
 * The privacy checkbox: once the splash has finished, checking it enters the home screen.
 */
public class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SplashFragment fragment;

    public AgreeCheckListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && fragment.configRequested) {
            fragment.enterHome();
        }
    }
}
