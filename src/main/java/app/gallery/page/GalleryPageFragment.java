package app.gallery.page;

import app.game.board.BaseFragment;

/**
 * One page of the my-puzzles pager.
 */
public class GalleryPageFragment extends BaseFragment {
}
