/*
 * Accepting the privacy notice stores 1 under "sp:privacy:show", tells the hosting activity the
 * fragment closed, removes the fragment and then shows a new HomeFragment. The activity must be
 * both a FragmentHost and a MainActivity, or one of the casts throws.
 */
package app.game.popup;

import android.view.View;

import app.game.board.FragmentHost;
import app.prefs.PrefsHelper;
import app.ui.main.HomeFragment;

import com.calvofen.colorpuzzle.MainActivity;

public class PrivacyAgreeClickListener implements View.OnClickListener {
    public final PrivacyFragment fragment;

    public PrivacyAgreeClickListener(PrivacyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PrefsHelper.putInt(fragment.getActivity(), "sp:privacy:show", 1);
        ((FragmentHost) fragment.getActivity()).onFragmentClosed(fragment);
        fragment.getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        ((MainActivity) fragment.getActivity()).showFragment(new HomeFragment());
    }
}
