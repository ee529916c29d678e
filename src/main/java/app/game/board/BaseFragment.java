package app.game.board;

import androidx.fragment.app.Fragment;

import com.calvofen.colorpuzzle.MainActivity;

public class BaseFragment extends Fragment {
    public final Navigator navigator = new Navigator();

    public void onShow() {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public boolean onBackPressed() {
        return true;
    }

    /**
     * A screen shown again after a game, which paused the music on leaving: it plays again when music is on.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ((MainActivity) getActivity()).playMusicIfEnabled();
        }
    }

    public class Navigator {
        public void pushFragment(Fragment fragment) {
            ((FragmentHost) requireActivity()).showFragment(fragment);
        }
    }
}
