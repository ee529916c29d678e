/*
 * Backs the home screen's view pager with three fragments built once in the constructor and kept
 * in pages, so getItem returns the same instance for a position every time. setPrimaryItem marks
 * which page is current: the page leaving loses its menu and visible hint, the page arriving gains
 * both, and currentPrimaryItem remembers it so calls for the same page change nothing.
 */
package app.collection.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.gallery.config.GalleryFragment;
import app.ui.main.MyPuzzleFragment;
import app.ui.main.ThemeGalleryFragment;

import java.util.ArrayList;

public class HomePagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<Fragment> pages = new ArrayList<>();
    public final FragmentManager fragmentManager;
    /**
     * Fixed at BEHAVIOR_SET_USER_VISIBLE_HINT, so setPrimaryItem takes its visible-hint branches.
     */
    public final int behavior = BEHAVIOR_SET_USER_VISIBLE_HINT;
    public FragmentTransaction currentTransaction;
    public Fragment currentPrimaryItem;


    /**
     * Three fixed pages in order: gallery, theme gallery, my puzzles. A page's position is its
     * list index.
     */
    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
        pages.clear();
        pages.add(new GalleryFragment());
        pages.add(new ThemeGalleryFragment());
        pages.add(new MyPuzzleFragment());
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;
        // The pager can call this repeatedly for the same page; the identity check keeps the menu
        // and hints from being set again when the page has not changed.
        if (fragment != this.currentPrimaryItem) {
            if (this.currentPrimaryItem != null) {
                this.currentPrimaryItem.setMenuVisibility(false);
                if (this.behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    if (this.currentTransaction == null) {
                        this.currentTransaction = this.fragmentManager.beginTransaction();
                    }

                    this.currentTransaction.setMaxLifecycle(this.currentPrimaryItem, Lifecycle.State.STARTED);
                } else {
                    this.currentPrimaryItem.setUserVisibleHint(false);
                }
            }

            fragment.setMenuVisibility(true);
            if (this.behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                if (this.currentTransaction == null) {
                    this.currentTransaction = this.fragmentManager.beginTransaction();
                }

                this.currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }

            this.currentPrimaryItem = fragment;
        }
    }
}
