/*
 * Holds a PuzzleListFragment as the level adapter's selection listener, overriding no methods of
 * its own.
 */
package app.gallery.config;

import app.collection.ui.LevelAdapter;

public class PuzzleAdapterListener implements LevelAdapter.LevelSelectListener {

    public final PuzzleListFragment fragment;

    public PuzzleAdapterListener(PuzzleListFragment fragment) {
        this.fragment = fragment;
    }
}
