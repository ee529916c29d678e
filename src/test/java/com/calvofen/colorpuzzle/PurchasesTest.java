/*
 * Covers the purchase flows and ad slots. The VIP offer and its per-day prices are checked, and so
 * are purchases recorded through BillingClient.recordTestPurchase and the flags they set in
 * AppUtils. Ad slots that get no fill must not block the app. The app tests launch an AppScreens,
 * reach HomeFragment and act through click, which requires that each view handles the click and
 * then idles the looper. The last test calls JigsawPangleAdapter directly and records its
 * callbacks in a list to compare their order. tearDown runs AppConfig.init(null) after every test,
 * because startWithPremiumOpen stores a config before launch.
 */
package com.calvofen.colorpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.calvofen.colorpuzzle.bean.PurchaseEntity;
import com.calvofen.config.AppConfig;
import com.google.ads.mediation.custom.adapter.JigsawPangleAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config.ConfigCallback;
import app.collection.ui.ThemeAdapter;
import app.game.board.GameFragment;
import app.game.popup.ResultDialog;
import app.game.popup.SubscribeDialog;
import app.gallery.config.GalleryFragment;
import app.gallery.config.PuzzleListFragment;
import app.ui.main.HomeFragment;
import app.ui.main.ThemeDetailFragment;
import app.ui.main.ThemeGalleryFragment;
import app.util.AppUtils;

/** Purchases and ad slots: the billing stand-in answers unpaid, the ad stand-in fills rewarded ads only. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchasesTest {

    /**
     * Runs after every test, failed ones included, so the config that one test launched with is
     * not what the next test starts from.
     */
    @After
    public void tearDown() {
        AppConfig.getIns().init(null);
    }

    /**
     * The VIP theme's lock must open a SubscribeDialog with plan and per-day prices. A plan click
     * must launch a purchase that comes back BILLING_UNAVAILABLE and turn no flag on. Only a
     * recorded weekly subscription may turn isVibeOrSoundOn on; isSrdPrefSet stays off.
     */
    @Test
    public void vipThemeOffersThePlansAndOnlyARecordedSubscriptionTurnsVipOn() {
        AppScreens app = new AppScreens();
        HomeFragment home = app.runUntil(HomeFragment.class, 15000);
        ThemeGalleryFragment themes = (ThemeGalleryFragment) home.pagerAdapter.getItem(1);
        home.viewPager.setCurrentItem(1, false);
        AppScreens.idle(500);
        // The VIP theme is found by its id "t_vip" and not by position, so reordering the themes
        // does not break the test.
        for (int i = 0; i < themes.themeAdapter.themes.size(); i++) {
            if (themes.themeAdapter.themes.get(i).getId().equals("t_vip")) {
                click(((ThemeAdapter.ThemeViewHolder) themes.recyclerView.findViewHolderForAdapterPosition(i)).cover);
            }
        }
        ThemeDetailFragment theme = (ThemeDetailFragment) app.top();
        click(theme.lockView);
        SubscribeDialog offer = (SubscribeDialog) ShadowDialog.getLatestDialog();
        String day = "/" + app.activity.getString(2131886284);
        // The expected per-day figures agree with dividing each price by 30, 7 and 365 days and
        // rounding to cents: 4.99 / 30 ≈ 0.166 → $0.17, 1.99 / 7 ≈ 0.284 → $0.28 and 29.99 / 365 ≈
        // 0.082 → $0.08.
        assertEquals("$4.99", offer.monthlyPriceText.getText().toString());
        assertEquals("$0.17" + day, offer.monthlyDailyPriceText.getText().toString());
        assertEquals("$1.99", offer.weeklyPriceText.getText().toString());
        assertEquals("$0.28" + day, offer.weeklyDailyPriceText.getText().toString());
        assertEquals("$29.99", offer.yearlyPriceText.getText().toString());
        assertEquals("$0.08" + day, offer.yearlyDailyPriceText.getText().toString());

        // The subscriber is registered only around this single click, so codes holds just the
        // result of the flow that the click launched.
        LaunchResults launches = new LaunchResults();
        EventBus.getDefault().register(launches);
        click(offer.findViewById(R.id.layout_daily));
        EventBus.getDefault().unregister(launches);
        assertEquals(List.of(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE), launches.codes);
        // After the click, the weekly price is drawn in the secondary text colour and the monthly
        // price in the main one.
        assertEquals(app.activity.getColor(R.color.setting_sub_text), offer.weeklyPriceText.getCurrentTextColor());
        assertEquals(app.activity.getColor(R.color.setting_main_text), offer.monthlyPriceText.getCurrentTextColor());
        // The failed launch must leave the flag off; the recorded purchase below is what turns it
        // on.
        assertFalse(AppUtils.isVibeOrSoundOn(app.activity));

        BillingClient.recordTestPurchase("weekly_subscription");
        AppScreens.idle(500);
        assertTrue(AppUtils.isVibeOrSoundOn(app.activity));
        assertFalse(AppUtils.isSrdPrefSet(app.activity));
        assertEquals(app.activity.getString(2131886221), ShadowToast.getTextOfLatestToast());
        click(offer.findViewById(R.id.image_back));
        // Closing the offer after the purchase must leave the theme's lock hidden.
        assertEquals(View.GONE, theme.lockView.getVisibility());

        // Back in the gallery, its in-app query finds nothing: the subscription stays.
        click(app.activity.findViewById(R.id.theme_detail_back));
        app.controller.pause().resume();
        AppScreens.idle(500);
        // The pause and resume make the app query purchases again, and the recorded subscription
        // must survive that.
        assertTrue(AppUtils.isVibeOrSoundOn(app.activity));
        app.finish();
    }

    /**
     * With the premium switch open, the remove-ads button must show. Clicking it changes nothing,
     * while a recorded "remove_ads" purchase must set isSrdPrefSet, leave isVibeOrSoundOn off,
     * hide the button and show the remove_ads toast.
     */
    @Test
    public void removeAdsButtonLaunchesAnUnpaidFlowAndARecordedPurchaseMakesTheUserAdFree() throws InterruptedException {
        AppScreens app = startWithPremiumOpen();
        View button = app.activity.findViewById(R.id.close_and_upgrade);
        assertEquals(View.VISIBLE, button.getVisibility());
        click(button);
        assertFalse(AppUtils.isSrdPrefSet(app.activity));
        assertEquals(View.VISIBLE, button.getVisibility());

        BillingClient.recordTestPurchase("remove_ads");
        AppScreens.idle(500);
        assertTrue(AppUtils.isSrdPrefSet(app.activity));
        assertFalse(AppUtils.isVibeOrSoundOn(app.activity));
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(app.activity.getString(R.string.remove_ads), ShadowToast.getTextOfLatestToast());
        app.finish();
    }

    /**
     * The banner's first page must open the same subscription offer. A recorded "vip" purchase
     * must turn on isVibeOrSoundOn but not isSrdPrefSet, so the remove-ads button stays visible.
     */
    @Test
    public void oneBillingPathKnowsBothProductListsAndKeepsTheLifetimeVipApartFromTheSubscriptions() throws InterruptedException {
        AppScreens app = startWithPremiumOpen();
        GalleryFragment gallery = (GalleryFragment) ((HomeFragment) app.top()).pagerAdapter.getItem(0);
        // A ViewPager2 holds its pages in an internal RecyclerView, its child 0, whose children
        // are the page views.
        RecyclerView pages = (RecyclerView) gallery.banner.getViewPager2().getChildAt(0);
        click(pages.getChildAt(0));
        SubscribeDialog offer = (SubscribeDialog) ShadowDialog.getLatestDialog();
        assertEquals("$4.99", offer.monthlyPriceText.getText().toString());

        BillingClient.recordTestPurchase("vip");
        AppScreens.idle(500);
        assertTrue(AppUtils.isVibeOrSoundOn(app.activity));
        assertFalse(AppUtils.isSrdPrefSet(app.activity));
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.close_and_upgrade).getVisibility());
        app.finish();
    }

    /** The premium switch comes with the remote config; here it is the one kept from an earlier launch. */
    static AppScreens startWithPremiumOpen() throws InterruptedException {
        // commit writes the config synchronously before the app is built, so the launch reads
        // "premiumSwitch": 1 from the stored config.
        RuntimeEnvironment.getApplication().getSharedPreferences(ConfigCallback.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ConfigCallback.KEY_CONFIG, "{\"premiumSwitch\":1}").commit();
        AppScreens app = new AppScreens();
        app.runUntil(HomeFragment.class, 15000);
        View button = app.activity.findViewById(R.id.close_and_upgrade);
        // The loop polls at most 100 times, sleeping 50 ms and idling 100 ms each round, until the
        // button shows. It then returns either way, so each caller asserts the visibility itself.
        for (int t = 0; t < 100 && button.getVisibility() != View.VISIBLE; t++) {
            Thread.sleep(50);
            AppScreens.idle(100);
        }
        return app;
    }

    /**
     * No ad gets a fill here, yet the double claim must still pay 2 × daily_coins. A game of level
     * "1003" must open, quit and continue from the ResultDialog with an empty banner slot. Leaving
     * the app and coming back must log app_back_to_front and keep the same GameFragment on top.
     */
    @Test
    public void withNoFillTheSplashGameResultAndAppSwitchGoOnAndARewardedVideoDoublesTheDailyCoins() throws Exception {
        AppScreens app = new AppScreens();
        assertNotNull(app.runUntil(HomeFragment.class, 15000));

        int coins = AppUtils.getUserProperty().getHintCount();
        Dialog daily = ShadowDialog.getLatestDialog();
        OpenTest.press(daily.findViewById(R.id.reward_double_claim));
        assertFalse(daily.isShowing());
        assertEquals(coins + 2 * AppConfig.getIns().getDaily_coins(), AppUtils.getUserProperty().getHintCount());

        PuzzleListFragment shapes = OpenTest.tab(app, "Shapes");
        OpenTest.tap(shapes, "1003");
        // The size list's child 0 is the first size offered; choosing it starts the game.
        click(((LinearLayout) OpenTest.sizeDialog(app).requireView().findViewById(R.id.size_list)).getChildAt(0));
        GameFragment game = app.runUntil(GameFragment.class, 3000);
        click(game.requireView().findViewById(R.id.pause_btn));
        OpenTest.press(ShadowDialog.getLatestDialog().findViewById(R.id.continue_quit));
        assertNotNull(app.runUntil(HomeFragment.class, 3000));

        // Tapping the level again now opens a ResultDialog, whose banner container must have no
        // children because nothing filled it.
        OpenTest.tap(shapes, "1003");
        ResultDialog result = (ResultDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, ((ViewGroup) result.findViewById(R.id.banner_ad_container)).getChildCount());
        click(result.findViewById(R.id.btn_continue));
        GameFragment continued = app.runUntil(GameFragment.class, 3000);
        assertEquals("1003", continued.levelId);

        // Away to the home screen and back: the app-switch slot has no ad either.
        app.controller.pause().stop();
        AppScreens.idle(1000);
        app.controller.restart().resume();
        AppScreens.idle(500);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.equals("event app_back_to_front")));
        assertSame(continued, app.top());
        app.finish();
    }

    /**
     * The adapter must report its initialisation and then a no-fill failure for banner,
     * interstitial and native ads, in that order. It must fill a rewarded ad, and showing that ad
     * must emit opened, video, impression, reward and closed.
     */
    @Test
    public void aMediationAdapterReportsWhatTheAdsAnswer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JigsawPangleAdapter adapter = new JigsawPangleAdapter();
        final List<String> reports = new ArrayList<>();
        adapter.initialize(activity, () -> reports.add("initialized"), Collections.emptyList());
        adapter.loadBannerAd(new MediationBannerAdConfiguration(activity, new AdSize(320, 50)), failures(reports, "banner"));
        adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(activity), failures(reports, "inter"));
        adapter.loadNativeAd(new MediationNativeAdConfiguration(activity), failures(reports, "native"));
        // A one-element array lets the anonymous callback hand the loaded ad back out, since
        // captured locals must be effectively final.
        final MediationRewardedAd[] rewarded = new MediationRewardedAd[1];
        adapter.loadRewardedAd(new MediationRewardedAdConfiguration(activity), new MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>() {
            @Override
            public MediationRewardedAdCallback onSuccess(MediationRewardedAd ad) {
                rewarded[0] = ad;
                // The returned callback is the one the adapter reports show events to, so it
                // writes into the same reports list.
                return new RewardedReports(reports);
            }

            @Override
            public void onFailure(AdError error) {
                reports.add("rewarded failed");
            }
        });
        AppScreens.idle(100);
        assertEquals(List.of("initialized", "banner " + AdRequest.ERROR_CODE_NO_FILL, "inter " + AdRequest.ERROR_CODE_NO_FILL,
                "native " + AdRequest.ERROR_CODE_NO_FILL), reports);
        // Clearing the list lets the next check see only the show events.
        reports.clear();
        rewarded[0].showAd(activity);
        AppScreens.idle(100);
        assertEquals(List.of("opened", "video", "impression", "reward", "closed"), reports);
    }

    /** The results of purchase flows the app launched, as it posts them. */
    public static final class LaunchResults {
        final List<Object> codes = new ArrayList<>();

        @Subscribe
        public void onPurchaseResponse(PurchaseEntity event) {
            // Only events with code 0 and non-null params are kept; params carries the billing
            // response code, as the BILLING_UNAVAILABLE check shows.
            if (event.getCode() == 0 && event.getParams() != null) {
                codes.add(event.getParams());
            }
        }
    }

    /**
     * The generic types let one helper serve the banner, interstitial and native loads. A fill is
     * recorded as "<format> filled" and returns no callback. A failure is recorded as the format
     * plus the error code, for example "banner " followed by ERROR_CODE_NO_FILL.
     */
    static <A, C> MediationAdLoadCallback<A, C> failures(final List<String> reports, final String format) {
        return new MediationAdLoadCallback<A, C>() {
            @Override
            public C onSuccess(A ad) {
                reports.add(format + " filled");
                return null;
            }

            @Override
            public void onFailure(AdError error) {
                reports.add(format + " " + error.getCode());
            }
        };
    }

    /**
     * Each callback appends one fixed word to the shared list, so the list keeps the order in
     * which the adapter called them; a failure to show also records its error code.
     */
    static final class RewardedReports implements MediationRewardedAdCallback {
        final List<String> reports;

        RewardedReports(List<String> reports) {
            this.reports = reports;
        }

        public void reportAdClicked() {
            reports.add("clicked");
        }

        public void reportAdImpression() {
            reports.add("impression");
        }

        public void onAdOpened() {
            reports.add("opened");
        }

        public void onAdClosed() {
            reports.add("closed");
        }

        public void onAdFailedToShow(AdError error) {
            reports.add("failed " + error.getCode());
        }

        public void onVideoStart() {
            reports.add("video");
        }

        public void onUserEarnedReward(RewardItem rewardItem) {
            reports.add("reward");
        }
    }

    /**
     * performClick returns true only when a click listener handled the click, so a view that lost
     * its handler fails here; the 500 ms of idling lets dialogs and fragments appear.
     */
    static void click(View view) {
        assertTrue(view.performClick());
        AppScreens.idle(500);
    }
}
