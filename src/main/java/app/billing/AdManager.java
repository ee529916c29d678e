package app.billing;
// provisional (board)

import android.app.Activity;
import android.coloring.tm.monetize.MediationCaller;
import android.content.Context;

import java.util.HashSet;

public class AdManager {
    private static final HashSet<String> loadedRewards = new HashSet<>();

    public static boolean isRewardLoaded(String unit) {
        return loadedRewards.contains(unit);
    }

    public static void loadReward(Activity activity, String unit) {
        loadedRewards.add(unit);
    }

    public static void showReward(Activity activity, String unit, MediationCaller caller) {
        if (caller == null) return;
        if (!loadedRewards.remove(unit)) {
            caller.onAdError(0, "not loaded");
            return;
        }
        caller.onAdImpression(unit);
        caller.onAdClosed(unit, 1);
    }

    public static void loadInter(Activity activity, String unit) {
    }

    public static boolean isInterLoaded(String unit) {
        return false;
    }

    public static boolean isInterAvailable(String unit, Context context) {
        return false;
    }

    public static boolean hasInterFallback(String unit, Context context) {
        return false;
    }

    public static void showInter(Activity activity, String unit, MediationCaller caller) {
        if (caller != null) caller.onAdError(0, "no fill");
    }
}
