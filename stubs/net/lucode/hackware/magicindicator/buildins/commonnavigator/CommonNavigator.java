// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator, JitPack only): a
// horizontally scrolling strip of the adapter's titles; the selected one follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView scrollView;
    private final LinearLayout titleContainer;
    private boolean enablePivotScroll;
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(titleContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** When true the selected title is scrolled to the middle of the strip, else just into view. */
    public void setEnablePivotScroll(boolean enablePivotScroll) {
        this.enablePivotScroll = enablePivotScroll;
    }

    /**
     * This stub builds the titles once, when the adapter is set; the library's CommonNavigator
     * registers a data set observer on the adapter, so that notifyDataSetChanged later rebuilds
     * them.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        titleContainer.removeAllViews();
        while (getChildCount() > 1) removeViewAt(1);
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            if (titleView instanceof View) {
                titleContainer.addView((View) titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        IPagerIndicator indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) addView((View) indicator);
        selectedIndex = 0;
        onPageSelected(0);
    }

    public void onPageSelected(int index) {
        selectedIndex = index;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == index) titleView.onSelected(i, count);
            else titleView.onDeselected(i, count);
        }
        if (index < 0 || index >= count) return;
        final View title = titleContainer.getChildAt(index);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int target;
                if (enablePivotScroll) {
                    target = title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2;
                } else if (title.getLeft() < scrollView.getScrollX()) {
                    target = title.getLeft();
                } else if (title.getRight() > scrollView.getScrollX() + scrollView.getWidth()) {
                    target = title.getRight() - scrollView.getWidth();
                } else {
                    return;
                }
                scrollView.smoothScrollTo(Math.max(0, target), 0);
            }
        });
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titleContainer.getChildCount();
        if (positionOffset <= 0f || position < 0 || position + 1 >= count) return;
        IPagerTitleView left = (IPagerTitleView) titleContainer.getChildAt(position);
        IPagerTitleView right = (IPagerTitleView) titleContainer.getChildAt(position + 1);
        if (position == selectedIndex) {
            left.onLeave(position, count, positionOffset, true);
            right.onEnter(position + 1, count, positionOffset, true);
        } else {
            right.onLeave(position + 1, count, 1f - positionOffset, false);
            left.onEnter(position, count, 1f - positionOffset, false);
        }
    }

    /**
     * Empty in this stub, so the scroll state is dropped; the library's CommonNavigator passes it
     * on to its helper that tracks which tab is selected and scrolling.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
