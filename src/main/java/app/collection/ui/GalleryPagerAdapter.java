/*
 * Feeds a ViewPager from a list of prebuilt fragments, one page per fragment, each titled by the
 * gallery at the same index. The page count comes only from the fragment list, so the gallery list
 * must line up with it index for index and be at least as long. When state is saved, the saved
 * page states are dropped and the rest of the superclass bundle is kept.
 */
package app.collection.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.game.board.BaseFragment;

import com.calvofen.colorpuzzle.bean.GalleryBean;

import java.util.List;

public class GalleryPagerAdapter extends FragmentStatePagerAdapter {

    public List<BaseFragment> fragments;

    public List<GalleryBean> galleries;

    /**
     * Both lists are stored by reference and read on every call, so later changes to them show up
     * here.
     */
    public GalleryPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<GalleryBean> galleries) {
        super(fm);
        this.fragments = fragments;
        this.galleries = galleries;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.galleries.get(position).name;
    }



    @Override
    public Parcelable saveState() {
        // After the superclass saves, "states" is cleared, so no page state is restored. A null
        // result from the superclass is returned unchanged.
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }

        return bundle;
    }
}
