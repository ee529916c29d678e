/*
 * Home screen that pairs a pager with a bottom bar. Tapping a tab moves the pager without
 * animation, and an ActionEvent with action 1 from the default bus brings the bar back into view
 * and selects the first tab. The fragment listens on the bus only between onViewCreated and
 * onDestroyView, so it misses events posted while its view is absent.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.widget.tmbottomnavigation.AHBottomNavigationBehavior;
import com.calvofen.colorpuzzle.widget.tmbottomnavigation.BottomNavigation;
import com.calvofen.colorpuzzle.widget.tmbottomnavigation.BottomNavigationViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.collection.ui.HomePagerAdapter;
import app.event.ActionEvent;
import app.game.board.BaseFragment;
import app.game.popup.SettingsDialog;

/**
 * Home screen: the gallery, themes and my-puzzles pages, switched by the bottom bar.
 */
public class HomeFragment extends BaseFragment {
    public View rootView;
    public BottomNavigationViewPager viewPager;
    public BottomNavigation bottomNavigation;
    public HomePagerAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        viewPager = rootView.findViewById(R.id.home_pager);
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        // A limit of the page count minus one keeps every page alive, so switching tabs does not
        // rebuild them; for example, the limit is 2 when the adapter has three pages.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        viewPager.setAdapter(pagerAdapter);
        rootView.findViewById(R.id.home_settings).setOnClickListener(v -> new SettingsDialog(getActivity()).show());
        bottomNavigation = rootView.findViewById(R.id.bottom_navigation);
        // Tabs are added in pager order, so tab position i must match pager page i.
        bottomNavigation.addItem(getString(R.string.tab_gallery));
        bottomNavigation.addItem(getString(R.string.tab_themes));
        bottomNavigation.addItem(getString(R.string.tab_my_puzzles));
        bottomNavigation.setOnTabSelectedListener(new BottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // Tapping the current tab again leaves the pager alone, and returning true accepts
                // the selection.
                if (!wasSelected) {
                    viewPager.setCurrentItem(position, false);
                }
                return true;
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered only once the view exists, because the handler uses bottomNavigation.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so a recreated view can register again
        // without EventBus rejecting a second registration.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ActionEvent event) {
        if (event.action == 1) {
            // The bar comes back first: a list scrolled on another page may have slid it away,
            // and the gallery's own scrolling does not reach it.
            ((AHBottomNavigationBehavior) ((CoordinatorLayout.LayoutParams) bottomNavigation.getLayoutParams()).getBehavior()).slideBottomNavigation(bottomNavigation, -1);
            // Position 0 is the gallery tab, the first one added.
            bottomNavigation.setCurrentItem(0);
        }
    }
}
