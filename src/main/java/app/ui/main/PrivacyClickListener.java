/*
 * Opens the privacy policy address from AppEnv in whatever app handles a view intent.
 */
package app.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calvofen.config.AppEnv;

/**
 * Opens the privacy policy in the browser.
 */
public class PrivacyClickListener implements View.OnClickListener {
    public final SplashFragment fragment;

    public PrivacyClickListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppEnv.PRIVACY)));
        } catch (Exception e) {
            // If no app can open it, the failure is only printed and the click does nothing.
            e.printStackTrace();
        }
    }
}
