/*
 * Drives the settings, colour, result, preview and reward dialogs of a running app from the home
 * screen, the way a user's taps would. Each test starts the app through AppScreens under AppRunner
 * and waits up to 15 s of looper time for HomeFragment. It reads each newly opened dialog with
 * ShadowDialog.getLatestDialog. Results are checked in preferences, the level store, started
 * intents and services, saved files, the coin count and "Analytics" log lines. app.finish closes
 * the store at the end of each test.
 */
package com.calvofen.colorpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.colorpuzzle.orm.room.entity.LevelEntry;
import com.calvofen.colorpuzzle.services.MusicService;
import com.calvofen.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import app.gallery.config.GalleryFragment;
import app.game.board.GameFragment;
import app.game.board.SizeDialogFragment;
import app.game.board.theme.colors.ColorPalette;
import app.game.board.util.PuzzleImageStore;
import app.game.popup.CoinDialog;
import app.game.popup.ColorPickerDialog;
import app.game.popup.DailyRewardDialog;
import app.game.popup.ItemPreviewDialog;
import app.game.popup.MoreSettingsDialog;
import app.game.popup.ResultDialog;
import app.game.popup.SettingsDialog;
import app.settings.SettingsPrefs;
import app.store.LevelEntryRepository;
import app.ui.main.HomeFragment;
import app.ui.main.ThemeGalleryFragment;
import app.util.AppUtils;

/** The dialogs and settings, reached from the app's start as a user reaches them. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogsTest {

    /**
     * performClick returns true only if a click listener ran, so a view without one fails the
     * test; the 500 ms of looper time then runs whatever the click posted.
     */
    static void click(View v) {
        assertTrue(v.performClick());
        AppScreens.idle(500);
    }

    static boolean logged(String event) {
        // Looks for an exact match of "event " + name among lines logged under the "Analytics"
        // tag; e.g. logged("setting_rate_close") needs the line "event setting_rate_close".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.equals("event " + event)) {
                return true;
            }
        }
        return false;
    }

    /** The music service binds as the system would bind it. */
    static MusicService bindableMusic() {
        // Every data source gets a default MediaInfo, so the shadow player can prepare whatever
        // track the service plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MusicService service = Robolectric.setupService(MusicService.class);
        // Registers the service's binder for bindService on the application, so the app's bind
        // reaches this same instance and the test can read its player.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), service.onBind(null));
        return service;
    }

    @Test
    public void settingsFromHome() {
        MusicService music = bindableMusic();
        // Music is turned off before the app starts, so musicService is still null when the
        // settings dialog first opens.
        SettingsPrefs.getInstance().setMusicEnabled(false, RuntimeEnvironment.getApplication());
        AppScreens app = new AppScreens();
        HomeFragment home = app.runUntil(HomeFragment.class, 15000);
        click(home.getView().findViewById(R.id.home_settings));
        SettingsDialog settings = (SettingsDialog) ShadowDialog.getLatestDialog();
        CompoundButton musicSwitch = settings.findViewById(R.id.switch_music);
        assertFalse(musicSwitch.isChecked());
        assertNull(app.activity.musicService);

        // Turning the switch on stores true and starts playback with no failure toast; turning it
        // off stores false and stops playback.
        musicSwitch.performClick();
        AppScreens.idle(500);
        assertTrue(SettingsPrefs.getInstance().isMusicEnabled(app.activity));
        assertTrue(music.player.isPlaying());
        // Started, then bound: the host lists the bind's intent among the started ones too.
        assertEquals(2, shadowOf(app.activity).getAllStartedServices().size());
        assertFalse(ShadowToast.showedToast(app.activity.getString(R.string.music_start_failed)));
        musicSwitch.performClick();
        AppScreens.idle(500);
        assertFalse(SettingsPrefs.getInstance().isMusicEnabled(app.activity));
        assertFalse(music.player.isPlaying());

        // Background and More only have to open their own dialogs, which are then dismissed.
        click(settings.findViewById(R.id.setting_background));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ColorPickerDialog);
        ShadowDialog.getLatestDialog().dismiss();

        click(settings.findViewById(R.id.setting_more));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MoreSettingsDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // The rate dialog's neutral button starts a mail intent whose text holds the app version,
        // and both rate events are logged.
        click(settings.findViewById(R.id.setting_rate));
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        click(rate.getButton(AlertDialog.BUTTON_NEUTRAL));
        Intent mail = shadowOf(app.activity).getNextStartedActivity();
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("AppVersion:"));
        assertTrue(logged("setting_rate_feedback"));
        assertTrue(logged("setting_rate_close"));
        app.finish();
    }

    /** The n-th view with this id that is laid out on screen. */
    static View shown(View root, int id, int n) {
        // Searches depth first, each parent before its children; throws IndexOutOfBoundsException
        // if fewer than n + 1 views match.
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found.get(n);
    }

    static void collect(View root, int id, List<View> found) {
        // Only views that are shown and laid out wider than 0 count, so hidden or not-yet-laid-out
        // views with the same id are skipped.
        if (root.getId() == id && root.isShown() && root.getWidth() > 0) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), id, found);
            }
        }
    }

    /** No picture has a saved game (the level store is a static that outlives a test). */
    static LevelEntryRepository clearLevels() {
        return AppScreens.freshStore();
    }

    /** Taps the first picture of the gallery and picks its first size; the game then loads. */
    static GameFragment openFirstPicture(AppScreens app, HomeFragment home) throws InterruptedException {
        // The size dialog is found by its "sizeDialogFragment" tag, and its first row is tapped.
        click(shown(home.getView(), R.id.level_item, 0));
        SizeDialogFragment sizes = (SizeDialogFragment) app.activity.getSupportFragmentManager().findFragmentByTag("sizeDialogFragment");
        click(((ViewGroup) sizes.getView().findViewById(R.id.size_list)).getChildAt(0));
        GameFragment game = app.runUntil(GameFragment.class, 3000);
        // Runs up to 100 rounds of 50 ms looper time plus 50 ms real sleep until gameState is 3;
        // the game is returned even if it never gets there.
        for (int t = 0; t < 100 && game.gameState != 3; t++) {
            AppScreens.idle(50);
            Thread.sleep(50); // real time for the threads that cut the picture, which the looper's clock does not wait for
        }
        return game;
    }

    @Test
    public void backgroundColourRemembered() throws InterruptedException {
        // Colour 4 is picked: its check mark shows, the first colour's does not, and "color_pref"
        // stores 4. The game opened afterwards must paint its board with ColorPalette.colors[4].
        clearLevels();
        AppScreens app = new AppScreens();
        HomeFragment home = app.runUntil(HomeFragment.class, 15000);
        click(home.getView().findViewById(R.id.home_settings));
        SettingsDialog settings = (SettingsDialog) ShadowDialog.getLatestDialog();
        click(settings.findViewById(R.id.setting_background));
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = picker.findViewById(R.id.recycler_colorpicker);
        click(grid.getChildAt(4).findViewById(R.id.back_view_4));
        assertEquals(View.VISIBLE, grid.getChildAt(4).findViewById(R.id.check_view).getVisibility());
        assertNotEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.check_view).getVisibility());
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(app.activity).getInt("color_pref", 0));
        click(picker.findViewById(R.id.colorpicker_close_button));
        click(settings.findViewById(R.id.dialog_close));

        GameFragment game = openFirstPicture(app, home);
        assertEquals(app.activity.getColor(ColorPalette.colors[4]), ((ColorDrawable) game.boardLayout.getBackground()).getColor());
        app.finish();
    }

    @Test
    public void finishedPictureSavedAndShared() throws Exception {
        // Ten entries, ids 1001 to 1010, are saved before the app starts; a tap on the first
        // picture then opens a ResultDialog marked completed.
        LevelEntryRepository levels = clearLevels();
        for (int i = 1001; i <= 1010; i++) {
            levels.levelDao.insert(new LevelEntry(String.valueOf(i), 9, 1, 100, 61000, 0, 0, 0, 1, 0, 0, 0f, 0f, 1, 1, 1));
        }
        AppScreens app = new AppScreens();
        // The finally block closes and empties the store even when an assertion fails.
        try {
            HomeFragment home = app.runUntil(HomeFragment.class, 15000);
            click(shown(home.getView(), R.id.level_item, 0));
            ResultDialog result = (ResultDialog) ShadowDialog.getLatestDialog();
            assertTrue(result.completed);
            click(result.findViewById(R.id.btn_share));
            Intent shared = shadowOf(app.activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, shared.getAction());

            // Download opens a preview, and saving first asks for a permission, so no file exists
            // until the permission is granted.
            click(result.findViewById(R.id.btn_download));
            ItemPreviewDialog preview = (ItemPreviewDialog) ShadowDialog.getLatestDialog();
            File saved = new File(PuzzleImageStore.getFilePath(preview.item.index, preview.item.size));
            click(preview.findViewById(R.id.btn_save_image));
            assertFalse(saved.exists());
            ShadowActivity.PermissionsRequest asked = shadowOf(app.activity).getLastRequestedPermission();
            shadowOf(app.activity.getApplication()).grantPermissions(asked.requestedPermissions);
            // Robolectric only records the request, so the test grants it and delivers the result
            // to the activity itself.
            app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            AppScreens.idle(500);
            assertTrue(saved.exists());
            // The image saved this way must differ from the picture's asset content.png.
            Bitmap picture = BitmapFactory.decodeStream(app.activity.getAssets().open("items/" + preview.item.index + "/content.png"));
            assertFalse(picture.sameAs(BitmapFactory.decodeStream(new FileInputStream(saved))));

            click(result.findViewById(R.id.btn_close));
            Thread.sleep(1000); // the app takes no second tap on a picture within a second
            click(shown(home.getView(), R.id.level_item, 1));
            result = (ResultDialog) ShadowDialog.getLatestDialog();
            click(result.findViewById(R.id.btn_download));
            preview = (ItemPreviewDialog) ShadowDialog.getLatestDialog();
            saved = new File(PuzzleImageStore.getFilePath(preview.item.index, preview.item.size));
            // The second picture is saved through the reward-ad button, and that file must be
            // identical to the asset picture.
            click(preview.findViewById(R.id.btn_reward_ad));
            AppScreens.idle(1000);
            assertTrue(saved.exists());
            picture = BitmapFactory.decodeStream(app.activity.getAssets().open("items/" + preview.item.index + "/content.png"));
            assertTrue(picture.sameAs(BitmapFactory.decodeStream(new FileInputStream(saved))));
        } finally {
            app.finish();
            clearLevels();
        }
    }

    /** A finger pressed and lifted on the view. */
    static void tap(View v) {
        // Sends DOWN and UP 50 ms apart at (1, 1) through dispatchTouchEvent, so the view's touch
        // handling sees them; performClick would bypass it.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        AppScreens.idle(500);
    }

    static int coins() {
        // The coin count is the user property's hint count.
        return AppUtils.getUserProperty().getHintCount();
    }

    @Test
    public void rewardsAddCoins() throws InterruptedException {
        clearLevels();
        AppScreens app = new AppScreens();
        HomeFragment home = app.runUntil(HomeFragment.class, 15000);
        int coins = coins();
        // The daily reward dialog opened at start is searched among all shown dialogs because it
        // need not be the latest one; get() fails if there is none.
        DailyRewardDialog daily = (DailyRewardDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof DailyRewardDialog).findFirst().get();
        // Double claim closes the dialog and adds twice the daily coins.
        tap(daily.findViewById(R.id.reward_double_claim));
        assertFalse(daily.isShowing());
        assertEquals(coins + 2 * AppConfig.getIns().getDaily_coins(), coins());

        coins = coins();
        // The coin store's video adds getGetCoinCount at once, and the store's text and both page
        // headers must show the new total.
        click(home.getView().findViewById(R.id.purchase));
        CoinDialog store = (CoinDialog) ShadowDialog.getLatestDialog();
        click(store.findViewById(R.id.coin_video));
        assertEquals(coins + AppConfig.getIns().getGetCoinCount(), coins());
        assertEquals(String.valueOf(coins()), store.coinText.getText().toString());
        coinsShown(home);
        click(store.findViewById(R.id.dialog_close));

        GameFragment game = openFirstPicture(app, home);
        // Taps the hint button every 2 s, at most viewModel.size times, until gameState is 5. The
        // latest dialog is then a DailyRewardDialog whose claim adds getLever_1_reward.
        for (int i = 0; i < game.viewModel.size && game.gameState != 5; i++) {
            tap(game.hintButtonFrame);
            AppScreens.idle(2000);
        }
        assertEquals(5, game.gameState);
        coinsShown(home);
        coins = coins();
        DailyRewardDialog finish = (DailyRewardDialog) ShadowDialog.getLatestDialog();
        tap(finish.findViewById(R.id.reward_claim));
        assertEquals(coins + AppConfig.getIns().getLever_1_reward(), coins());
        coinsShown(home);
        assertTrue(logged("finish_reward_claim"));
        app.finish();
    }

    /** The gallery header and the themes page show the coins there are now. */
    static void coinsShown(HomeFragment home) {
        // Page 0 of the home pager is the gallery and page 1 the themes page; each page's coinText
        // must read the current count.
        assertEquals(String.valueOf(coins()), ((GalleryFragment) home.pagerAdapter.getItem(0)).coinText.getText().toString());
        assertEquals(String.valueOf(coins()), ((ThemeGalleryFragment) home.pagerAdapter.getItem(1)).coinText.getText().toString());
    }
}
