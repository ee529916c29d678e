/*
 * Supplies the pages of a tabbed ViewPager from a map of position to title. Page 2 is a
 * CustomPicFragment, and every other page is a PuzzleListFragment given its index. Created
 * fragments are cached by position in fragmentCache, which getPageAt reads and destroyItem clears.
 * instantiateItem also keeps the three most recently handed-out fragments and calls onDestroyView
 * on older ones that are no longer added.
 */
package app.collection.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.gallery.page.GalleryPageFragment;
import app.ui.main.CustomPicFragment;
import app.ui.main.PuzzleListFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PicPagerAdapter extends FragmentStatePagerAdapter {

    public final Activity activity;
    public final SparseArray<Object> fragmentCache = new SparseArray<>();
    public final List<Object> recentFragments = new ArrayList<>();
    /**
     * The map size is the page count and titles are looked up by position, so each position from 0
     * to size-1 needs a key. A missing key shows the title " null ".
     */
    public Map<Integer, String> titles = new LinkedHashMap<>();

    public PicPagerAdapter(FragmentManager fm, Activity activity, Map<Integer, String> titles) {
        super(fm);
        this.activity = activity;
        this.titles = titles;
    }

    public GalleryPageFragment getPageAt(int index) {
        return (GalleryPageFragment)fragmentCache.get(index);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // After the superclass removes the page, a cached PuzzleListFragment has onDestroy called
        // directly, and the slot is freed so the next getItem for that position caches a new
        // fragment.
        super.destroyItem(container, position, object);
        if (fragmentCache.get(position) != null) {
            Object fragment = fragmentCache.get(position);
            if (fragment instanceof PuzzleListFragment) {
                ((PuzzleListFragment)fragment).onDestroy();

            }
            fragmentCache.remove(position);
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Only position 2 is the custom picture page, and it gets no arguments.
        if (position != 2) {
            fragment = new PuzzleListFragment();
            Bundle args = new Bundle();
            args.putInt("index", position);
            fragment.setArguments(args);
        } else {
            fragment = new CustomPicFragment();
        }
        // If a fragment is already cached for this position, append replaces it.
        fragmentCache.append(position, fragment);
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // indexOfValue gives the cache slot and keyAt the position cached there. Uncached objects
        // give PagerAdapter.POSITION_UNCHANGED.
        int slot = fragmentCache.indexOfValue(object);
        return slot < 0 ? POSITION_UNCHANGED : fragmentCache.keyAt(slot);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        final String title = titles.get(position);
        // The title is padded with one space on each side.
        SpannableStringBuilder ssb = new SpannableStringBuilder(" " + title + " ");
        return ssb;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may return an already-created fragment without calling getItem, so the
        // same fragment can be added to recentFragments more than once.
        Fragment fragment = (Fragment)super.instantiateItem(container, position);
        // Keeps at most three recent fragments. Adding a fourth first calls onDestroyView on the
        // oldest, unless it is still added: the pager may be showing it again.
        if (recentFragments.size() >= 3) {
            Fragment oldest = (Fragment)recentFragments.remove(0);
            if (!oldest.isAdded()) oldest.onDestroyView();
        }
        recentFragments.add(fragment);
        return fragment;
    }
}
