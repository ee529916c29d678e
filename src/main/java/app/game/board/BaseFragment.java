package app.game.board;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public final Navigator navigator = new Navigator();

    public void onShow() {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public boolean onBackPressed() {
        return true;
    }

    public class Navigator {
        public void pushFragment(Fragment fragment) {
            ((FragmentHost) requireActivity()).showFragment(fragment);
        }
    }
}
