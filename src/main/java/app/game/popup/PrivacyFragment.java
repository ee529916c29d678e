/*
 * Inflates the privacy page and hands the agree and policy views to listener classes that hold
 * this fragment. It also posts a ShowViewRunnable on the agree view, which runs once the view is
 * attached and laid out.
 */
package app.game.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calvofen.colorpuzzle.R;

/**
 * First-launch privacy page: agree opens the home page, the link shows the policy.
 */
public class PrivacyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the returned view to the fragment manager.
        View root = inflater.inflate(R.layout.fragment_privacy, container, false);
        View agree = root.findViewById(R.id.privacy_agree);
        agree.setOnClickListener(new PrivacyAgreeClickListener(this));
        root.findViewById(R.id.privacy_policy).setOnClickListener(new OpenFragmentDialogListener(this));
        agree.post(new ShowViewRunnable(this, agree));
        return root;
    }
}
