package com.calvofen.colorpuzzle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.store.LevelEntryRepository;
import app.store.ObjectBoxInit;

/** Starts MainActivity from the manifest as the launcher does, and reads which screen is on top. */
public final class AppScreens {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    private static Application lastApp;

    public AppScreens() {
        freshStore();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * At a test's first call: no saved game of an earlier test (the level store is a static of the app that
     * outlives a test). Tests that put saved games in before the app starts call it first.
     */
    public static LevelEntryRepository freshStore() {
        LevelEntryRepository levels = LevelEntryRepository.getInstance();
        if (RuntimeEnvironment.getApplication() != lastApp) {
            lastApp = RuntimeEnvironment.getApplication();
            levels.database.clearAllTables();
        }
        return levels;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The visible fragment of the main container. */
    public Fragment top() {
        Fragment top = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container && f.isVisible()) {
                top = f;
            }
        }
        return top;
    }

    /** Lets the splash run until a screen of the given class is on top, at most the given time. */
    public <T extends Fragment> T runUntil(Class<T> screen, long maxMillis) {
        for (long t = 0; t < maxMillis && !screen.isInstance(top()); t += 100) {
            idle(100);
        }
        return screen.isInstance(top()) ? screen.cast(top()) : null;
    }

    /** Ends the app as a restart would: the activity goes and the store closes. */
    public void finish() {
        controller.pause().stop().destroy();
        idle(1000);
        if (ObjectBoxInit.boxStore != null) {
            ObjectBoxInit.boxStore.close();
        }
    }
}
