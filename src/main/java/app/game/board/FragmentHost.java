package app.game.board;
// provisional (popup)

import androidx.fragment.app.Fragment;

public interface FragmentHost {
    void showFragment(Fragment fragment);

    void onFragmentClosed(Fragment fragment);
}
