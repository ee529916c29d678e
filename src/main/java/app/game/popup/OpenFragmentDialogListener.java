/*
 * Each click opens a new cancelable privacy policy dialog on the fragment's activity, so the
 * fragment must still be attached when clicked.
 */
package app.game.popup;

import android.view.View;

public class OpenFragmentDialogListener implements View.OnClickListener {
    public final PrivacyFragment fragment;

    public OpenFragmentDialogListener(PrivacyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(fragment.getActivity());
        dialog.setCancelable(true);
        dialog.show();
    }
}
