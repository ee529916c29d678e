/*
 * Robolectric tests that start the real app through AppScreens, wait until a given fragment is on
 * top and then finish it. runUntil returns that fragment, or null when it does not appear within
 * the wait. The tests check three things: the splash leads to exactly one home, even after the
 * activity is recreated; the privacy consent blocks home until its box is checked and is hidden on
 * the next launch; and a coin count added through AppUtils is read back and shown after a new
 * launch.
 */
package com.calvofen.colorpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import app.gallery.config.GalleryFragment;
import app.ui.main.HomeFragment;
import app.ui.main.SplashFragment;
import app.util.AppUtils;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void appStartsFromTheSplashToHome() {
        AppScreens app = new AppScreens();
        assertTrue(app.top() instanceof SplashFragment);
        assertNotNull(app.runUntil(HomeFragment.class, 15000));
        // recreate acts like a configuration change. The 12 s idle gives any delayed navigation
        // time to add a second home before the homes are counted.
        app.controller.recreate();
        AppScreens.idle(12000);
        int homes = 0;
        for (Fragment f : app.controller.get().getSupportFragmentManager().getFragments()) {
            homes += f instanceof HomeFragment ? 1 : 0;
        }
        assertEquals("a turned screen keeps its one home; the splash does not open another", 1, homes);
        app.finish();
    }

    @Test
    public void consentGatesHomeOnTheFirstLaunchOnly() {
        AppScreens app = new AppScreens();
        SplashFragment splash = (SplashFragment) app.top();
        assertEquals(View.VISIBLE, splash.privacyLayout.getVisibility());
        CheckBox agree = splash.fragmentRootView.findViewById(R.id.check_box);
        // With consent unchecked, the splash must stay on top for the whole 15 s wait, so a null
        // from runUntil is the passing case.
        agree.setChecked(false);
        assertEquals(null, app.runUntil(HomeFragment.class, 15000));
        assertTrue(app.top() instanceof SplashFragment);
        agree.setChecked(true);
        // Once the box is checked, home must appear within 1 s, which shows the box was what held
        // it back.
        assertNotNull(app.runUntil(HomeFragment.class, 1000));
        app.finish();

        // The second launch in the same test sees consent already given, so its privacy layout
        // starts out GONE.
        AppScreens again = new AppScreens();
        assertEquals(View.GONE, ((SplashFragment) again.top()).privacyLayout.getVisibility());
        assertNotNull(again.runUntil(HomeFragment.class, 15000));
        again.finish();
    }

    @Test
    public void coinsInTheStoreSurviveARestart() {
        AppScreens app = new AppScreens();
        app.runUntil(HomeFragment.class, 15000);
        // The return value is taken as the new total, which both assertions below expect to
        // survive the restart.
        int coins = AppUtils.addToUserCount(7);
        app.finish();

        AppScreens again = new AppScreens();
        HomeFragment home = again.runUntil(HomeFragment.class, 15000);
        assertEquals(coins, AppUtils.getUserProperty().getHintCount());
        GalleryFragment gallery = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof GalleryFragment) {
                gallery = (GalleryFragment) f;
            }
        }
        // The coin label of the gallery child inside home must show the same total that the stored
        // user property holds.
        assertEquals(String.valueOf(coins), ((TextView) gallery.coinText).getText().toString());
        again.finish();
    }
}
