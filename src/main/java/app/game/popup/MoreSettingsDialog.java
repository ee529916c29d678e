/*
 * A CloseableDialog over the more-settings layout. After the base onCreate sets that layout, each
 * tap on the privacy row opens a new PrivacyPolicyDialog.
 */
package app.game.popup;

import android.app.Activity;
import android.os.Bundle;

import com.calvofen.colorpuzzle.R;

/**
 * Further settings: the privacy policy.
 */
public class MoreSettingsDialog extends CloseableDialog {
    public MoreSettingsDialog(Activity activity) {
        super(activity, R.layout.dialog_more_settings);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super must run first, because it sets the layout that the findViewById below searches.
        super.onCreate(savedInstanceState);
        findViewById(R.id.setting_privacy).setOnClickListener(v -> new PrivacyPolicyDialog(activity).show());
    }
}
