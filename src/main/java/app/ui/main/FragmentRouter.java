package app.ui.main;

import androidx.fragment.app.Fragment;

import app.game.board.FragmentHost;

/**
 * Static route to the running host activity, for screens that hold no activity reference.
 */
public class FragmentRouter {
    public static FragmentHost host;

    public static void navigate(Fragment fragment) {
        if (host != null) {
            host.showFragment(fragment);
        }
    }
}
