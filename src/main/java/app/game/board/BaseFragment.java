package app.game.board;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public boolean onBackPressed() {
        return true;
    }
}
