/*
 * Hosts every screen as a fragment in one container, main_container, and registers itself in
 * FragmentRouter.host so other code can push, close or hide screens. showFragment hides the
 * current top and adds the new fragment with a back-stack entry. onFragmentClosed pops that entry
 * or removes the fragment directly. Commits are asynchronous, so closingFragments holds fragments
 * that are leaving until they are no longer added, which keeps them from being taken as the top
 * page. It also starts and binds a music service when music is enabled, and plays or pauses it
 * with resume and pause.
 */
package com.calvofen.colorpuzzle;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calvofen.colorpuzzle.services.MusicService;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.billing.BillingManager2;
import app.game.board.BaseFragment;
import app.game.board.FragmentHost;
import app.settings.SettingsPrefs;
import app.ui.main.FragmentRouter;
import app.ui.main.SplashFragment;

/**
 * Single-container host: SplashFragment first, then every pushed screen on the back stack.
 */
public class MainActivity extends AppCompatActivity implements FragmentHost {
    public static boolean coverLoaded = false;
    public MusicService musicService;
    public ExecutorService executor;
    public boolean musicBound = false;
    public final Set<Fragment> closingFragments = new HashSet<>();

    public final ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Any other binder type is ignored, so musicService stays null and playback calls are
            // skipped.
            if (!(binder instanceof MusicService.MusicBinder)) {
                return;
            }
            musicService = ((MusicService.MusicBinder) binder).getService();
            // The connection can arrive after onResume has already run, so playback is started
            // here as well.
            playMusicIfEnabled();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        executor = Executors.newSingleThreadExecutor();
        // Static slot, cleared in onDestroy only if a newer instance has not replaced it.
        FragmentRouter.host = this;
        BillingManager2.getInstance().init(this);
        // On recreation the fragment manager restores the existing fragments, so adding
        // SplashFragment again would stack a second splash.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new SplashFragment()).commit();
        }
        if (SettingsPrefs.getInstance().isMusicEnabled(this)) {
            startMusicService();
        }
    }

    public boolean startMusicService() {
        startService(new Intent(this, MusicService.class));
        return bindMusicService();
    }

    public boolean bindMusicService() {
        // The bind result is stored so onDestroy unbinds only a connection that actually
        // succeeded.
        return musicBound = bindService(new Intent(this, MusicService.class), musicConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        playMusicIfEnabled();
    }

    /** Plays the bound music service's track when music is on. */
    public void playMusicIfEnabled() {
        if (musicService != null && SettingsPrefs.getInstance().isMusicEnabled(this)) {
            musicService.startPlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (musicService != null) {
            musicService.pausePlayback();
        }
    }

    @Override
    protected void onDestroy() {
        if (musicBound) {
            unbindService(musicConnection);
            musicBound = false;
        }
        musicService = null;
        if (FragmentRouter.host == this) {
            FragmentRouter.host = null;
        }
        // shutdown lets queued tasks finish but rejects new ones.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment top = null;
        // This picks the last container fragment that getFragments lists, skipping any fragment
        // already on its way out.
        for (Fragment added : manager.getFragments()) {
            if (added.getId() == R.id.main_container && !closingFragments.contains(added)) {
                top = added;
            }
        }
        // Fragments whose removal has completed (isAdded false) are dropped from the set, so it
        // does not grow without bound.
        Iterator<Fragment> iterator = closingFragments.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isAdded()) {
                iterator.remove();
            }
        }
        // With no live top, the first screen is added without a back-stack entry, so Back cannot
        // pop it away.
        if (top == null) {
            manager.beginTransaction().add(R.id.main_container, fragment).commitAllowingStateLoss();
            return;
        }
        // Popping this entry reverses both steps, removing the new fragment and showing the old
        // top again. commitAllowingStateLoss permits the commit after state is saved.
        manager.beginTransaction().hide(top).add(R.id.main_container, fragment)
                .addToBackStack(fragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    /**
     * Transactions run later, so a closed fragment is remembered until it has left the container.
     */
    @Override
    public void onFragmentClosed(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        // A second close request for the same fragment, or a close for one already gone, does
        // nothing.
        if (closingFragments.contains(fragment) || !fragment.isAdded()) {
            return;
        }
        closingFragments.add(fragment);
        // The pop is valid only for the top fragment, because popBackStack undoes the last entry.
        // A fragment lower down, or the root with no entry, is removed directly instead.
        if (manager.getBackStackEntryCount() > 0 && isTopFragment(fragment)) {
            manager.popBackStack();
        } else {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Unlike showFragment, this counts closing and hidden fragments too, comparing only against
     * the last one listed in the container.
     */
    public boolean isTopFragment(Fragment fragment) {
        Fragment top = null;
        for (Fragment added : getSupportFragmentManager().getFragments()) {
            if (added.getId() == R.id.main_container) {
                top = added;
            }
        }
        return top == fragment;
    }

    /**
     * Takes a fragment off the screen but keeps it attached, so its pending work can still reach
     * the activity; it no longer counts as a page of the stack.
     */
    @Override
    public void hideFragment(Fragment fragment) {
        if (closingFragments.contains(fragment) || !fragment.isAdded()) {
            return;
        }
        // Once marked as closing, the hidden fragment is never picked as top by showFragment, yet
        // it stays added.
        closingFragments.add(fragment);
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.main_container);
        // A BaseFragment that returns false stops the default handling, so nothing is popped and
        // the activity does not finish.
        if (top instanceof BaseFragment && !((BaseFragment) top).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
