package app.collection.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import d.o.a.h0;

import app.gallery.config.GalleryFragment;
import app.ui.main.MyPuzzleFragment;
import app.ui.main.ThemeGalleryFragment;

import java.util.ArrayList;

public class ThemePagerAdapter extends h0 {

    public final ArrayList<Fragment> pages = new ArrayList<>();


    /**
     * Three fixed pages in order: gallery, theme gallery, my puzzles. A page's position is its
     * list index.
     */
    public ThemePagerAdapter(FragmentManager fm) {
        super(fm);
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
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;
        if (fragment != this.d_4) {
            if (this.d_4 != null) {
                this.d_4.setMenuVisibility(false);
                if (this.b_4 == 1) {
                    if (this.c == null) {
                        this.c = this.a.beginTransaction();
                    }

                    this.c.setMaxLifecycle(this.d_4, Lifecycle.State.STARTED);
                } else {
                    this.d_4.setUserVisibleHint(false);
                }
            }

            fragment.setMenuVisibility(true);
            if (this.b_4 == 1) {
                if (this.c == null) {
                    this.c = this.a.beginTransaction();
                }

                this.c.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }

            this.d_4 = fragment;
        }
    }
}
