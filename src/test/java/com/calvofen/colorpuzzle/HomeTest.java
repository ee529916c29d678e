/*
 * Drives the home screen under Robolectric with simulated touches and checks the bottom bar, the
 * gallery tabs and header, the daily reward, the themes page and the my-puzzles page. Each test
 * starts an AppScreens, waits until HomeFragment is on top, usually closes the latest dialog, then
 * acts through tap and drag; both send MotionEvents and then let the looper idle before anything
 * is asserted. Puzzle progress is arranged with clearSaves and save, which write LevelEntry rows
 * that the lists later show as percentages and badges. A test that changes the shared premium
 * switch sets it back in a finally block.
 */
package com.calvofen.colorpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.colorpuzzle.orm.room.entity.LevelEntry;
import com.calvofen.colorpuzzle.widget.tmbottomnavigation.AHBottomNavigationBehavior;
import com.calvofen.config.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.collection.ui.LevelAdapter;
import app.collection.ui.PuzzleListAdapter;
import app.event.PuzzleItemUpdateEvent;
import app.gallery.config.GalleryFragment;
import app.gallery.config.PuzzleListFragment;
import app.game.popup.CoinDialog;
import app.game.popup.DailyRewardDialog;
import app.game.popup.SubscribeDialog;
import app.game.popup.UnlockPopupDialog;
import app.store.LevelEntryRepository;
import app.ui.main.CustomPicFragment;
import app.ui.main.HomeFragment;
import app.ui.main.MyPuzzleFragment;
import app.ui.main.ThemeDetailFragment;
import app.ui.main.ThemeGalleryFragment;
import app.util.AppUtils;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /**
     * Bottom item 2 and then item 1 must move the home pager to the same index. A 150 px upward
     * drag on the themes list must slide the bar down by exactly its own height, and a 150 px drag
     * back must bring it to 0.
     */
    @Test
    public void bottomBarSwitchesPagesAndHidesOnScroll() {
        AppScreens app = new AppScreens();
        HomeFragment home = app.runUntil(HomeFragment.class, 15000);
        dismissDialogs();
        tap(home.bottomNavigation.itemContainer.getChildAt(2));
        assertEquals(2, home.viewPager.getCurrentItem());
        tap(home.bottomNavigation.itemContainer.getChildAt(1));
        assertEquals(1, home.viewPager.getCurrentItem());
        // Pager page 1 is the themes page, so its list is what scrolling hides the bar against.
        RecyclerView themes = ((ThemeGalleryFragment) home.pagerAdapter.getItem(1)).recyclerView;
        drag(themes, 150);
        // translationY is a float, so it is cast to compare with the height in whole pixels.
        assertEquals(home.bottomNavigation.getHeight(), (int) home.bottomNavigation.getTranslationY());
        drag(themes, -150);
        assertEquals(0, (int) home.bottomNavigation.getTranslationY());
        app.finish();
    }

    /**
     * Two saved levels, one in state 2 at 42 percent and one in state 1 at 100, must appear as
     * badges and text in the Shapes grid, and the gallery must show its bundled pictures.
     */
    @Test
    public void galleryTabsShowBundledPicturesWithBadges() {
        clearSaves();
        save("1006", 2, 42, 9);
        save("1003", 1, 100, 9);
        AppScreens app = new AppScreens();
        HomeFragment home = app.runUntil(HomeFragment.class, 15000);
        dismissDialogs();
        GalleryFragment gallery = (GalleryFragment) home.pagerAdapter.getItem(0);
        // The gallery holds four tab pages, and page 1 lists 21 pictures.
        assertEquals(4, gallery.fragments.size());
        assertEquals(21, ((PuzzleListFragment) gallery.fragments.get(1)).adapter.getItemCount());
        // Tapping the visible "Shapes" label must select page 2, so tab order and page order must
        // stay aligned.
        tap(findText(gallery.magicIndicator, "Shapes"));
        assertEquals(2, gallery.viewPager.getCurrentItem());
        RecyclerView grid = ((PuzzleListFragment) gallery.fragments.get(2)).recyclerView;
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The four cells are named by what the checks below expect at grid positions 0 to 3; cell
        // scrolls each one into view first.
        LevelAdapter.LevelViewHolder first = cell(grid, 0), hard = cell(grid, 1), video = cell(grid, 2), played = cell(grid, 3);
        assertTrue(first.newBadge.isShown());
        assertTrue(first.winBadge.isShown());
        assertTrue(hard.hardLabel.isShown());
        assertTrue(video.hardBadge.isShown());
        // hardLabel and hardBadge are different views: position 1 shows only the label, and
        // position 2 shows the badge.
        assertFalse(hard.hardBadge.isShown());
        assertEquals("42%", played.progressText.getText().toString());
        app.finish();
    }

    @Test
    public void headerShowsCoinsFadesAndScrollsBackToTop() {
        // The switch is opened before launch so that the banner is built; the finally block puts
        // it back to 0 even when an assertion fails.
        AppConfig.getIns().setPremiumSwitch(AppConfig.STATUS_OPEN);
        try {
            AppScreens app = new AppScreens();
            HomeFragment home = app.runUntil(HomeFragment.class, 15000);
            dismissDialogs();
            GalleryFragment gallery = (GalleryFragment) home.pagerAdapter.getItem(0);
            assertEquals(AppUtils.getHintCountText(), gallery.coinText.getText().toString());
            assertTrue(gallery.bannerContainer.isShown());
            tap(findText(gallery.magicIndicator, "Collection"));
            PuzzleListFragment page = (PuzzleListFragment) gallery.fragments.get(1);
            // Six upward drags of 300 px, 1800 px in total, scroll the Collection list far enough
            // to collapse the app bar and show the scroll-to-top button.
            for (int i = 0; i < 6; i++) {
                drag(page.recyclerView, 300);
            }
            assertTrue(page.scrollToTopButton.isShown());
            assertTrue(gallery.appBarLayout.getTop() < 0);
            // Once collapsed, the banner must be faded below 0.7 alpha and must no longer take
            // clicks.
            assertTrue(gallery.bannerContainer.getAlpha() < 0.7f && !gallery.bannerContainer.isClickable());
            tap(page.scrollToTopButton);
            // The scroll back to the top is animated, so three seconds of idling let it finish
            // before the position is read.
            AppScreens.idle(3000);
            // canScrollVertically(-1) is false only when the list sits at its very top.
            assertFalse(page.recyclerView.canScrollVertically(-1));
            assertEquals(0, gallery.appBarLayout.getTop());
            app.finish();
        } finally {
            AppConfig.getIns().setPremiumSwitch(0);
        }
    }

    /**
     * The reward dialog is left open here because it is the subject: claiming it must add exactly
     * daily_coins to the stored count and to the header text, and a pause and resume on the same
     * day must not open another dialog.
     */
    @Test
    public void dailyRewardOncePerDateAddsCoins() {
        AppScreens app = new AppScreens();
        HomeFragment home = app.runUntil(HomeFragment.class, 15000);
        GalleryFragment gallery = (GalleryFragment) home.pagerAdapter.getItem(0);
        DailyRewardDialog dialog = (DailyRewardDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int before = AppUtils.getUserProperty().getHintCount();
        tap(dialog.findViewById(R.id.reward_claim));
        AppScreens.idle(5000);
        assertFalse(dialog.isShowing());
        int after = before + AppConfig.getIns().getDaily_coins();
        assertEquals(after, AppUtils.getUserProperty().getHintCount());
        assertEquals(String.valueOf(after), gallery.coinText.getText().toString());
        // Pausing and resuming the activity gives the app the chance to show a reward again; the
        // same-instance check below proves it did not.
        app.controller.pause().resume();
        AppScreens.idle(500);
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        app.finish();
    }

    /**
     * The double-claim button must end with twice daily_coins added.
     */
    @Test
    public void dailyRewardDoubledThroughRewardAd() {
        AppScreens app = new AppScreens();
        app.runUntil(HomeFragment.class, 15000);
        DailyRewardDialog dialog = (DailyRewardDialog) ShadowDialog.getLatestDialog();
        int before = AppUtils.getUserProperty().getHintCount();
        tap(dialog.findViewById(R.id.reward_double_claim));
        AppScreens.idle(5000);
        // If the dialog is still open after the first tap, the button is tapped once more; either
        // way the final count must be before plus 2 × daily_coins.
        if (dialog.isShowing()) {
            tap(dialog.findViewById(R.id.reward_double_claim));
            AppScreens.idle(5000);
        }
        assertEquals(before + 2 * AppConfig.getIns().getDaily_coins(), AppUtils.getUserProperty().getHintCount());
        app.finish();
    }

    /**
     * From a clean store, the purchase button must open a CoinDialog. The theme list must hold 8
     * entries unfiltered, 3 under "Coins" and 2 under "VIP". The free "Warm colours" card shows
     * 0/2 and opens an unlocked detail page with 2 pictures.
     */
    @Test
    public void themesPageFiltersAndOpensDetail() {
        clearSaves();
        AppScreens app = new AppScreens();
        HomeFragment home = app.runUntil(HomeFragment.class, 15000);
        dismissDialogs();
        tap(home.bottomNavigation.itemContainer.getChildAt(1));
        ThemeGalleryFragment themes = (ThemeGalleryFragment) home.pagerAdapter.getItem(1);
        tap(themes.getView().findViewById(R.id.purchase));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CoinDialog);
        dismissDialogs();
        assertEquals(8, themes.themeAdapter.getItemCount());
        tap(findText(themes.getView(), "Coins"));
        assertEquals(3, themes.themeAdapter.getItemCount());
        tap(findText(themes.getView(), "VIP"));
        assertEquals(2, themes.themeAdapter.getItemCount());
        tap(findText(themes.getView(), "Free"));
        View card = findText(themes.recyclerView, "Warm colours");
        // The title's parent holds the progress text as its child 1, so "0/2" means no pictures of
        // the theme are done yet.
        assertEquals("0/2", ((TextView) ((ViewGroup) card.getParent()).getChildAt(1)).getText().toString());
        // The card root is two levels above the title, and its child 0 is the cover that opens the
        // detail page.
        tap(((ViewGroup) card.getParent().getParent()).getChildAt(0));
        ThemeDetailFragment detail = (ThemeDetailFragment) app.top();
        // The detail page holds 2 pictures, matching the "/2" shown on the card.
        assertEquals(2, detail.adapter.getItemCount());
        assertFalse(detail.lockView.isShown());
        app.finish();
    }

    /**
     * Unlocking a coin theme must cost 30 coins, hide its lock on the detail page and on the
     * gallery card, and still show it unlocked after a fresh launch.
     */
    @Test
    public void coinThemeUnlockedByItsCoinsStaysUnlocked() {
        AppScreens app = new AppScreens();
        HomeFragment home = app.runUntil(HomeFragment.class, 15000);
        dismissDialogs();
        // Thirty coins are added first so the balance covers the unlock; before is read after this
        // top-up, so 30 is the exact expected cost.
        AppUtils.addToUserCount(30);
        int before = AppUtils.getUserProperty().getHintCount();
        tap(home.bottomNavigation.itemContainer.getChildAt(1));
        ThemeGalleryFragment themes = (ThemeGalleryFragment) home.pagerAdapter.getItem(1);
        View card = (View) findText(themes.recyclerView, "Bright shapes").getParent().getParent();
        View lock = card.findViewById(R.id.lock_icon);
        assertTrue(lock.isShown());
        tap(card.findViewById(R.id.theme_cover));
        ThemeDetailFragment detail = (ThemeDetailFragment) app.top();
        tap(detail.lockView);
        UnlockPopupDialog popup = (UnlockPopupDialog) ShadowDialog.getLatestDialog();
        tap(popup.findViewById(R.id.unlock_coin));
        assertEquals(before - 30, AppUtils.getUserProperty().getHintCount());
        // The themes header must show the new balance too, not just the stored count.
        assertEquals(String.valueOf(before - 30), themes.coinText.getText().toString());
        assertFalse(detail.lockView.isShown());
        app.activity.onBackPressed();
        AppScreens.idle(1000);
        // The lock view was looked up before leaving, so this checks that the same card view was
        // refreshed.
        assertFalse(lock.isShown());
        app.finish();

        // A second launch with the store kept checks that the unlock was persisted rather than
        // held only in memory.
        app = new AppScreens();
        home = app.runUntil(HomeFragment.class, 15000);
        themes = (ThemeGalleryFragment) home.pagerAdapter.getItem(1);
        tap(home.bottomNavigation.itemContainer.getChildAt(1));
        card = (View) findText(themes.recyclerView, "Bright shapes").getParent().getParent();
        assertFalse(card.findViewById(R.id.lock_icon).isShown());
        app.finish();
    }

    /**
     * Tapping the lock of a VIP theme must open a SubscribeDialog, and the theme must stay locked
     * while that offer is open.
     */
    @Test
    public void vipThemeOffersSubscription() {
        AppScreens app = new AppScreens();
        HomeFragment home = app.runUntil(HomeFragment.class, 15000);
        dismissDialogs();
        tap(home.bottomNavigation.itemContainer.getChildAt(1));
        ThemeGalleryFragment themes = (ThemeGalleryFragment) home.pagerAdapter.getItem(1);
        tap(((View) findText(themes.recyclerView, "VIP collection").getParent().getParent()).findViewById(R.id.theme_cover));
        ThemeDetailFragment detail = (ThemeDetailFragment) app.top();
        tap(detail.lockView);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof SubscribeDialog && offer.isShowing());
        assertTrue(detail.lockView.isShown());
        app.finish();
    }

    /**
     * One played level at 42 percent and one won level must each land in their own my-puzzles tab.
     * The custom tab must show its empty view, and its button must lead back to the gallery with
     * the bar shown again.
     */
    @Test
    public void myPuzzlesListsPlayedAndWonAndEmptyListLeadsToGallery() {
        clearSaves();
        save("1006", 2, 42, 9);
        save("1004", 1, 100, 9);
        AppScreens app = new AppScreens();
        HomeFragment home = app.runUntil(HomeFragment.class, 15000);
        dismissDialogs();
        tap(home.bottomNavigation.itemContainer.getChildAt(2));
        MyPuzzleFragment mine = (MyPuzzleFragment) home.pagerAdapter.getItem(2);
        // page finds each tab's fragment by its "index" argument, and each tab page keeps its list
        // under R.id.list.
        RecyclerView played = page(mine, 0).findViewById(R.id.list);
        assertEquals(1, played.getAdapter().getItemCount());
        assertEquals("42%", ((PuzzleListAdapter.PuzzleViewHolder) played.findViewHolderForAdapterPosition(0)).progressText.getText().toString());
        // Tabs are tapped by their visible titles, taken from mine.titles so the test does not
        // depend on the wording.
        tap(findText(mine.indicator, mine.titles.get(1)));
        RecyclerView won = page(mine, 1).findViewById(R.id.list);
        assertEquals(1, won.getAdapter().getItemCount());
        assertTrue(((PuzzleListAdapter.PuzzleViewHolder) won.findViewHolderForAdapterPosition(0)).winBadge.isShown());
        tap(findText(mine.indicator, mine.titles.get(2)));
        View custom = page(mine, 2);
        assertTrue(custom.findViewById(R.id.iv_empty_view).isShown());
        // the bar slid away as a scrolled list leaves it; the gallery it leads to brings it back
        ((AHBottomNavigationBehavior) ((CoordinatorLayout.LayoutParams) home.bottomNavigation.getLayoutParams()).getBehavior()).slideBottomNavigation(home.bottomNavigation, 1);
        // The button must switch both the pager and the bar to item 0 and undo the slide, so
        // translationY must be back to 0.
        tap(custom.findViewById(R.id.goto_puzzle));
        assertEquals(0, home.viewPager.getCurrentItem());
        assertEquals(0, home.bottomNavigation.getCurrentItem());
        assertEquals(0, (int) home.bottomNavigation.getTranslationY());
        app.finish();
    }

    /**
     * After a save written while the app runs and a posted PuzzleItemUpdateEvent, the Shapes grid
     * and the played list must refresh. Unlocking the video-locked cell must remove its badge and
     * open the size dialog fragment.
     */
    @Test
    public void listsRefreshAfterSavedGameAndUnlock() {
        clearSaves();
        AppScreens app = new AppScreens();
        HomeFragment home = app.runUntil(HomeFragment.class, 15000);
        dismissDialogs();
        GalleryFragment gallery = (GalleryFragment) home.pagerAdapter.getItem(0);
        tap(findText(gallery.magicIndicator, "Shapes"));
        RecyclerView grid = ((PuzzleListFragment) gallery.fragments.get(2)).recyclerView;
        MyPuzzleFragment mine = (MyPuzzleFragment) home.pagerAdapter.getItem(2);
        RecyclerView played = page(mine, 0).findViewById(R.id.list);
        // After clearSaves the played list starts empty, so the later count of 1 can only come
        // from the refresh.
        assertEquals(0, played.getAdapter().getItemCount());
        save("1006", 2, 42, 9);
        // The new row alone shows nothing; the posted event is what makes both lists reload.
        EventBus.getDefault().post(new PuzzleItemUpdateEvent());
        AppScreens.idle(500);
        assertEquals("42%", cell(grid, 3).progressText.getText().toString());
        assertEquals(1, played.getAdapter().getItemCount());

        LevelAdapter.LevelViewHolder video = cell(grid, 2);
        tap(video.thumbnail);
        UnlockPopupDialog popup = (UnlockPopupDialog) ShadowDialog.getLatestDialog();
        // The video unlock gets three seconds of idling because the reward has to complete before
        // the cell and the fragment manager change.
        tap(popup.findViewById(R.id.unlock_video));
        AppScreens.idle(3000);
        assertFalse(cell(grid, 2).hardBadge.isShown());
        // The size choice is looked up by the tag "sizeDialogFragment", so the app must keep using
        // that tag.
        assertNotNull(app.activity.getSupportFragmentManager().findFragmentByTag("sizeDialogFragment"));
        app.finish();
    }

    /**
     * Called before save and before launch; listsRefreshAfterSavedGameAndUnlock relies on it
     * leaving the played list empty.
     */
    private static void clearSaves() {
        AppScreens.freshStore();
    }

    /**
     * The parameters arrive in a different order from LevelEntry's: save("1006", 2, 42, 9) builds
     * LevelEntry("1006", 9, 2, 42, ...). The remaining fields are fixed, and the three timestamps
     * all take the same current time.
     */
    private static void save(String id, int state, int progress, int size) {
        long now = System.currentTimeMillis();
        LevelEntryRepository.getInstance().levelDao.insert(new LevelEntry(id, size, state, progress, 1000L, 0, 0, 0,
                0, 300, 300, 100f, 100f, now, now, now));
    }

    /**
     * Only the most recent dialog is closed, and only if it is still showing; older dialogs are
     * left as they are.
     */
    private static void dismissDialogs() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AppScreens.idle(100);
    }

    /**
     * A child fragment matches by its "index" argument, where -1 stands for a missing one. For
     * index 2 any CustomPicFragment also matches, whatever its arguments. The result is null when
     * nothing matches, and the caller then fails on findViewById.
     */
    private static View page(MyPuzzleFragment mine, int index) {
        for (Fragment f : mine.getChildFragmentManager().getFragments()) {
            if ((f.getArguments() != null && f.getArguments().getInt("index", -1) == index) || (index == 2 && f instanceof CustomPicFragment)) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so the
     * grid is scrolled there and idled first.
     */
    private static LevelAdapter.LevelViewHolder cell(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        AppScreens.idle(100);
        return (LevelAdapter.LevelViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    /**
     * Depth-first search in child order. It returns the first TextView that is shown and whose
     * text equals the given text exactly, so hidden tabs and labels on other pages are skipped. It
     * returns null when none matches.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A frame is drawn (running scroll animations settle), then a finger is pressed and lifted on the middle of the view. */
    private static void tap(View view) {
        View root = view.getRootView();
        // Drawing into a throwaway bitmap the size of the root runs one draw pass, so the location
        // read next reflects settled positions.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        // Window coordinates are used because the events go to the root view, not to the target.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, well inside a tap, so
        // neither a long press nor a move is seen.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppScreens.idle(1000);
    }

    /** A finger moved up the view by dy pixels (down for a negative dy), slowly enough not to fling. */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // An upward drag starts 10 px above the bottom edge and a downward one 10 px below the
        // top, so the whole path of up to about the view's height stays inside it.
        float y = dy > 0 ? view.getHeight() - 10f : 10f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of dy/10, 100 ms apart; for dy = 150 the finger rises 15 px per step, slow
            // enough that lifting it starts no fling.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        }
        // The finger lifts at the final point, 1100 ms after touching down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y - dy, 0));
        AppScreens.idle(1000);
    }
}
