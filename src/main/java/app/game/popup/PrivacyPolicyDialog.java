/*
 * A CloseableDialog over the privacy policy layout; MoreSettingsDialog opens it from its privacy
 * row.
 */
package app.game.popup;

import android.app.Activity;

import com.calvofen.colorpuzzle.R;

/**
 * The privacy policy text.
 */
public class PrivacyPolicyDialog extends CloseableDialog {
    public PrivacyPolicyDialog(Activity activity) {
        super(activity, R.layout.dialog_privacy_policy);
    }
}
