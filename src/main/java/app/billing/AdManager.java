/*
 * Keeps loaded ads in static slots keyed by ad unit and passes their events to a MediationCaller.
 * Rewarded ads go through loadRewardAd, which tracks units still loading so a unit has at most one
 * rewarded request in flight, and showRewardAd, which takes the cached ad out before showing and
 * asks for its replacement. Interstitials are stored per unit by loadInter's callback and taken
 * out by showInterstitial. Native ads share the single nativeAd slot, filled by loadNative and
 * emptied by showNative. A show with nothing cached goes through notShown, so callers get the same
 * error-then-close pair as a failed show.
 */
package app.billing;

import android.app.Activity;
import android.coloring.tm.monetize.MediationCaller;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.calvofen.config.AdConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Loads and shows the app's ads and reports them to a MediationCaller. A rewarded ad that was
 * watched closes with reason 1, any other close with 0. An ad that cannot be shown reports an
 * error and then closes with 0, so the job waiting on it goes on. A call with an activity also
 * starts loading the rewarded unit, and a shown rewarded ad is replaced by a new load. VIP and
 * ad-free users get no interstitial, banner or native ad; rewarded ads are theirs to ask for.
 */
public class AdManager {
    /**
     * Loaded rewarded ads by unit; an entry leaves the map when its ad is taken for showing.
     */
    private static final Map<String, RewardedAd> rewardAds = new HashMap<>();
    /**
     * Units whose rewarded load is running; both load callbacks remove the unit, so a failed unit
     * can be requested again.
     */
    private static final Set<String> rewardLoads = new HashSet<>();
    /**
     * Loaded interstitials by unit; a later load for the same unit replaces the earlier ad.
     */
    private static final Map<String, InterstitialAd> interAds = new HashMap<>();
    /**
     * Single slot for the latest native ad; a newer load overwrites it and showNative clears it.
     */
    private static NativeAd nativeAd;
    /**
     * Application context from the last call that passed an activity, so loads can start later
     * without one.
     */
    private static Context appContext;

    public static void loadRewardAd(Activity activity, final String unit) {
        if (activity != null) {
            appContext = activity.getApplicationContext();
        }
        // Returns without loading when no context has been seen yet, when the unit already has a
        // cached ad, or when its load is running; Set.add returning false marks that last case.
        if (appContext == null || rewardAds.containsKey(unit) || !rewardLoads.add(unit)) {
            return;
        }
        RewardedAd.load(appContext, unit, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // The running mark is cleared before caching, so from here the cached entry alone
                // blocks new loads.
                rewardLoads.remove(unit);
                rewardAds.put(unit, rewardedAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                rewardLoads.remove(unit);
            }
        });
    }

    public static boolean isRewardAvailable(String unit) {
        // Starts a load for a missing ad with the stored context; an ad not cached yet still gives
        // false here and counts on a later call.
        loadRewardAd(null, unit);
        return rewardAds.containsKey(unit);
    }

    public static void showRewardAd(Activity activity, final String unit, MediationCaller caller) {
        final MediationCaller target = caller != null ? caller : new MediationCaller();
        // Taking the ad out first means it can be shown only once, and it empties the slot so the
        // next line starts a replacement load.
        RewardedAd ad = rewardAds.remove(unit);
        loadRewardAd(activity, unit);
        if (ad == null) {
            notShown(unit, target);
            return;
        }
        // One-element array so the reward listener can set the flag and relay can read it when the
        // ad is dismissed.
        final boolean[] earned = {false};
        // Set before show so the impression and any show failure reach the caller.
        ad.setFullScreenContentCallback(relay(unit, target, earned));
        ad.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                earned[0] = true;
            }
        });
    }

    /**
     * Hands a full-screen ad's events on to the caller; it closes with 1 once a reward was earned.
     */
    private static FullScreenContentCallback relay(final String unit, final MediationCaller target, final boolean[] earned) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                target.onAdClick();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                target.onAdImpression(unit);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                target.onAdClosed(unit, earned[0] ? 1 : 0);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                target.onAdError(error.getCode(), error.getMessage());
                target.onAdClosed(unit, 0);
            }
        };
    }

    public static void loadInter(Activity activity, final String unit, int index, boolean flag, MediationCaller caller) {
        // Placed before the ad-free check, so it runs for every user.
        loadRewardAd(activity, AdConfig.getRewardIdList());
        if (isAdFree(activity)) {
            return;
        }
        final MediationCaller target = caller != null ? caller : new MediationCaller();
        // Nothing stops a second load for the same unit; whichever finishes last is the ad kept. A
        // failed load only reports the error and leaves any cached ad in place.
        InterstitialAd.load(activity, unit, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interAds.put(unit, interstitialAd);
                target.onAdLoaded(unit);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                target.onAdError(error.getCode(), error.getMessage());
            }
        });
    }

    /**
     * Loads the interstitial that stands in for a rewarded ad that did not fill.
     */
    public static void preloadInterstitial(Activity activity) {
        loadInter(activity, AdConfig.UNIT_INTER_REWARD_FILL, 0, false, null);
    }

    public static boolean isInterstitialReady(String unit) {
        return interAds.containsKey(unit);
    }

    public static boolean isInterAvailable(String unit, Context context) {
        return isInterstitialReady(unit);
    }

    public static void showInterstitial(Activity activity, final String unit, MediationCaller caller) {
        final MediationCaller target = caller != null ? caller : new MediationCaller();
        // Removed before showing so each interstitial plays once; unlike the rewarded path, no new
        // load starts here.
        InterstitialAd ad = interAds.remove(unit);
        if (ad == null) {
            notShown(unit, target);
            return;
        }
        // A fresh flag that nothing sets, so every interstitial close reports reason 0.
        ad.setFullScreenContentCallback(relay(unit, target, new boolean[] {false}));
        ad.show(activity);
    }

    /**
     * Loads a native ad and keeps it for the next container that loadBannerAd fills.
     */
    public static void loadBanner(Activity activity, int layoutRes, boolean flag, MediationCaller caller) {
        loadRewardAd(activity, AdConfig.getRewardIdList());
        loadNative(activity, null, layoutRes, caller);
    }

    /**
     * Shows a native ad in the layout layoutRes inside the container. With no ad, the container
     * stays as it is.
     */
    public static void loadBannerAd(Activity activity, FrameLayout container, int layoutRes) {
        loadRewardAd(activity, AdConfig.getRewardIdList());
        // A kept ad is placed at once; otherwise a load starts that fills this container when it
        // arrives.
        if (nativeAd != null) {
            showNative(container, layoutRes);
        } else {
            loadNative(activity, container, layoutRes, null);
        }
    }

    private static void loadNative(Activity activity, final FrameLayout container, final int layoutRes, MediationCaller caller) {
        if (isAdFree(activity)) {
            return;
        }
        final MediationCaller target = caller != null ? caller : new MediationCaller();
        // Native loads always use the configured native unit, and that name is what the caller's
        // load and impression events carry.
        final String unit = AdConfig.getNativeIdList();
        new AdLoader.Builder(activity, unit).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                // Kept even when a container is given; showNative then clears the slot straight
                // away.
                nativeAd = ad;
                target.onAdLoaded(unit);
                if (container != null) {
                    showNative(container, layoutRes);
                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                target.onAdClick();
            }

            @Override
            public void onAdImpression() {
                target.onAdImpression(unit);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                target.onAdError(error.getCode(), error.getMessage());
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * A null context counts as not ad-free.
     */
    private static boolean isAdFree(Context context) {
        return context != null && (AppUtils.isSrdPrefSet(context) || AppUtils.isVibeOrSoundOn(context));
    }

    private static void showNative(FrameLayout container, int layoutRes) {
        // Repeats loadNative's check because this also runs from the load callback, later than
        // that check.
        if (isAdFree(container.getContext())) {
            return;
        }
        // Clearing the slot means each loaded ad fills one container; the next loadBannerAd starts
        // a new load.
        nativeAd = null;
        container.removeAllViews();
        container.addView(LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false));
    }

    private static void notShown(final String unit, final MediationCaller caller) {
        // Posted to the main looper so the caller hears of the miss on the main thread after the
        // show call has returned, never inside it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                caller.onAdError(AdRequest.ERROR_CODE_NO_FILL, "no ad loaded for " + unit);
                caller.onAdClosed(unit, 0);
            }
        });
    }
}
