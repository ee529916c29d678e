/*
 * Callbacks a host implements to show, hide and react to closed fragments.
 */
package app.game.board;

import androidx.fragment.app.Fragment;

public interface FragmentHost {

    void showFragment(Fragment fragment);

    void onFragmentClosed(Fragment fragment);

    void hideFragment(Fragment fragment);
}
