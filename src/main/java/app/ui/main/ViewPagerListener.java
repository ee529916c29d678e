/*
 * Forwards a MyPuzzleFragment's ViewPager events to its indicator so the title tabs follow paging.
 * Scroll and selection events go to the indicator's navigator, cast to CommonNavigator, and are
 * dropped while no navigator is set. Scroll-state changes go to the indicator itself.
 */
package app.ui.main;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ViewPagerListener implements ViewPager.OnPageChangeListener {
    public final MyPuzzleFragment owner;

    public ViewPagerListener(MyPuzzleFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        IPagerNavigator navigator = owner.indicator.getNavigator();
        if (navigator != null) {
            ((CommonNavigator) navigator).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        owner.indicator.onPageScrollStateChanged(state);
    }
    @Override
    public void onPageSelected(int position) {
        IPagerNavigator navigator = owner.indicator.getNavigator();
        if (navigator != null) {
            ((CommonNavigator) navigator).onPageSelected(position);
        }
    }
}
