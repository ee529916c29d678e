package app.game.board;
// provisional (popup, gallery)

import androidx.fragment.app.Fragment;

public interface FragmentHost {
    void showFragment(Fragment fragment);

    void onFragmentClosed(Fragment fragment);

    void attachFragment(Fragment fragment);
}
