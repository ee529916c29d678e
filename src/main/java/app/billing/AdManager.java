package app.billing;
// provisional (popup)

import android.app.Activity;
import android.content.Context;
import android.coloring.tm.monetize.MediationCaller;
import android.widget.FrameLayout;

public class AdManager {

    public static boolean isRewardReady(String unit) {
        return false;
    }

    public static boolean hasRewardAd(String unit) {
        return isRewardReady(unit);
    }

    public static boolean isInterReady(String unit) {
        return false;
    }

    public static boolean isInterAvailable(String unit, Context context) {
        return false;
    }

    public static void loadReward(Activity activity, String unit) {
    }

    public static void loadRewardAd(Activity activity, String unit) {
        loadReward(activity, unit);
    }

    public static void preloadInter(Activity activity) {
    }

    public static void showBanner(Activity activity, FrameLayout container, int layoutRes) {
    }

    public static void loadBannerAd(Activity activity, FrameLayout container, int layoutRes) {
        showBanner(activity, container, layoutRes);
    }

    public static void showInter(Activity activity, String unit, MediationCaller caller) {
        caller.onAdClosed(unit, 0);
    }

    public static void showReward(Activity activity, String unit, MediationCaller caller) {
        caller.onAdClosed(unit, 0);
    }

    public static void showRewardAd(Activity activity, String unit, MediationCaller caller) {
        showReward(activity, unit, caller);
    }
}
