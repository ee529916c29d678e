/*
 * A row of text tabs inside a FrameLayout. addItem appends a TextView that takes an equal share of
 * the width and selects its own index when clicked. setCurrentItem recolors every tab and then
 * tells the OnTabSelectedListener about the change. The first tab added is selected automatically.
 */
package com.calvofen.colorpuzzle.widget.tmbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomNavigation extends FrameLayout {
    public final LinearLayout itemContainer;
    public OnTabSelectedListener tabSelectedListener;
    /**
     * Starts at -1 so the first addItem call selects tab 0.
     */
    public int currentItem = -1;

    public BottomNavigation(Context context) {
        this(context, null);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Callback that receives one int value, onPositionChange.
     */
    public interface NavigationListener {
        void onPositionChange(int y);
    }

    public interface OnTabSelectedListener {
        /**
         * Receives the tab index and whether it was already the current tab.
         */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    public void addItem(String title) {
        // The index is taken from the child count before adding, so tabs are numbered 0, 1, 2 in
        // the order they are added.
        final int position = itemContainer.getChildCount();
        TextView item = new TextView(getContext());
        item.setText(title);
        item.setGravity(Gravity.CENTER);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(position);
            }
        });
        // Width 0 with weight 1 splits the row evenly; three tabs each get a third.
        itemContainer.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        // If a listener is already set, it is told about this automatic selection; a listener set
        // later is not.
        if (currentItem < 0) {
            setCurrentItem(0);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * No bounds check: a position outside the tabs is still stored, and no tab is colored as
     * selected.
     */
    public void setCurrentItem(int position) {
        // Compared before the assignment below; if tab 2 is current and tab 2 is tapped,
        // wasSelected is true.
        boolean wasSelected = position == currentItem;
        currentItem = position;
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            TextView item = (TextView) itemContainer.getChildAt(i);
            // The selected tab gets rgb(0, 121, 107) and every other tab gets dark gray, so the
            // previous tab's color is cleared.
            item.setTextColor(i == position ? Color.rgb(0, 121, 107) : Color.DKGRAY);
        }
        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(position, wasSelected);
        }
    }
}
