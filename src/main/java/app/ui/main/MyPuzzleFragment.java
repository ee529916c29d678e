/*
 * Three-tab page of the user's puzzles. One title map feeds both the pager adapter and the
 * indicator's navigator, and a page listener built with this fragment follows page changes. The
 * keys 0 to 2 are the page positions.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.calvofen.colorpuzzle.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.LinkedHashMap;
import java.util.Map;

import app.collection.ui.PicPagerAdapter;
import app.game.board.BaseFragment;

/**
 * My puzzles: tabs of the played pictures, the completed ones and the user's own pictures.
 */
public class MyPuzzleFragment extends BaseFragment {
    public MagicIndicator indicator;
    public ViewPager viewPager;
    public PicPagerAdapter pagerAdapter;
    public final Map<Integer, String> titles = new LinkedHashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_puzzle, container, false);
        indicator = rootView.findViewById(R.id.indicator);
        viewPager = rootView.findViewById(R.id.viewpager);
        // The map outlives the view, so it is refilled on each view creation and titles are read
        // from the current resources.
        titles.clear();
        // LinkedHashMap keeps insertion order, so the titles stay in position order 0, 1, 2.
        titles.put(0, getString(R.string.my_puzzles_all));
        titles.put(1, getString(R.string.my_puzzles_won));
        titles.put(2, getString(R.string.my_puzzles_custom));
        pagerAdapter = new PicPagerAdapter(getChildFragmentManager(), getActivity(), titles);
        // The size minus one, here 2, keeps all three pages alive beside the current one.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        viewPager.setAdapter(pagerAdapter);
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setAdapter(new TitleAdapter(this, titles));
        indicator.setNavigator(navigator);
        viewPager.addOnPageChangeListener(new ViewPagerListener(this));
        return rootView;
    }
}
