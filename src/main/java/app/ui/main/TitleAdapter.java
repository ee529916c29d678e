/*
 * Builds the tab titles for a MyPuzzleFragment's MagicIndicator navigator from a map keyed by page
 * position. Each title is a CommonPagerTitleView inflated from the title layout. It turns green
 * with a bordered background when selected and white with no background otherwise, and a click
 * moves the owner's viewPager to its page.
 */
package app.ui.main;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvofen.colorpuzzle.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.Map;

public class TitleAdapter extends CommonNavigatorAdapter {
    public final Map titles;
    public final MyPuzzleFragment owner;

    public TitleAdapter(MyPuzzleFragment owner, Map titles) {
        this.owner = owner;
        this.titles = titles;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Supplies no indicator object.
        return null;
    }

    @Override
    public int getCount() {
        // A null map yields no titles.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(R.layout.title);
        TextView titleText = titleView.findViewById(R.id.title);
        // The map is looked up by the boxed position, so keys must be Integers from 0 to
        // getCount() - 1; any other key leaves that title empty.
        titleText.setText((CharSequence) titles.get(position));
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onDeselected(int index, int total) {
                titleText.setTextColor(context.getResources().getColor(R.color.text_white));
                // Resource 0 clears the selection border.
                titleText.setBackgroundResource(0);
            }

            @Override
            public void onEnter(int index, int total, float percent, boolean leftToRight) {
            }

            @Override
            public void onSelected(int index, int total) {
                titleText.setTextColor(context.getResources().getColor(R.color.text_green));
                titleText.setBackgroundResource(R.drawable.bg_border_title_green);
            }

            @Override
            public void onLeave(int index, int total, float percent, boolean leftToRight) {
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per view, so each title jumps to its own page.
                owner.viewPager.setCurrentItem(position);
            }
        });
        return titleView;
    }
}
