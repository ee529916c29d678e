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

public class ThemePagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<Fragment> pages = new ArrayList<>();
    public final FragmentManager a;
    public final int b_4 = BEHAVIOR_SET_USER_VISIBLE_HINT;
    public FragmentTransaction c;
    public Fragment d_4;


    /**
     * Three fixed pages in order: gallery, theme gallery, my puzzles. A page's position is its
     * list index.
     */
    public ThemePagerAdapter(FragmentManager fm) {
        super(fm);
        a = fm;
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
