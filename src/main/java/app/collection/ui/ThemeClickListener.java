/*
 * Opens a theme's detail page when its cover is tapped. It logs a collection_click event with the
 * theme name and a price label. It then passes the Themes object as the serializable "themes"
 * argument of a new ThemeDetailFragment and shows it through MainActivity.
 */
package app.collection.ui;

import android.os.Bundle;
import android.view.View;

import app.ui.main.ThemeDetailFragment;
import app.util.AppUtils;

import com.calvofen.colorpuzzle.MainActivity;
import com.calvofen.colorpuzzle.bean.Themes;

import java.util.Arrays;

public class ThemeClickListener implements View.OnClickListener {
   public final ThemeAdapter.ThemeViewHolder holder;
   public final Themes theme;

   public ThemeClickListener(ThemeAdapter.ThemeViewHolder holder, final Themes theme) {
      this.holder = holder;
      this.theme = theme;
   }

   @Override
   public void onClick(View v) {
      // Fee 0 is labelled free and 2 coin; 1 or any other value is labelled premium, matching the
      // lock icons ThemeAdapter picks.
      switch (theme.getFee()) {
         case 0:
            AppUtils.setAnalyticsList("collection_click", Arrays.asList(theme.getName(), "free"));
            break;
         case 2:
            AppUtils.setAnalyticsList("collection_click", Arrays.asList(theme.getName(), "coin"));
            break;
         case 1:
         default:
            AppUtils.setAnalyticsList("collection_click", Arrays.asList(theme.getName(), "premium"));
            break;
      }

      // The adapter's activity must be a MainActivity, or the cast when showing the fragment
      // throws ClassCastException.
      ThemeDetailFragment detailFragment = new ThemeDetailFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("themes", theme);
      detailFragment.setArguments(bundle);

      ((MainActivity) holder.adapter.activity).showFragment(detailFragment);
   }
}
