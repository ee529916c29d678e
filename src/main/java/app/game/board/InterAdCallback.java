/*
 * Both closing and failing end in leave. leave marks the ad as shown, saves progress unless the
 * game state is 6, and asks the host activity to close the fragment. An impression marks adShown
 * and logs two events.
 */
package app.game.board;

import android.app.Activity;
import android.coloring.tm.monetize.MediationCaller;

import app.util.AppUtils;

/**
 * The exit interstitial: when it closes or fails, progress is saved and the game screen closes.
 */
public class InterAdCallback extends MediationCaller {
    public GameFragment fragment;

    public InterAdCallback(GameFragment f) {
        this.fragment = f;
    }

    @Override
    public void onAdImpression(String adUnitId) {
        super.onAdImpression(adUnitId);
        // Setting adShown here keeps InterAdFallbackTask from leaving the game while the ad is on
        // screen.
        fragment.adShown = true;
        AppUtils.logEvent("ad_inter_show");
        AppUtils.logEvent("ad_inter_pause_exit");
    }

    @Override
    public void onAdClosed(String result, int rewardType) {
        super.onAdClosed(result, rewardType);
        fragment.adShown = true;
        leave(fragment);
    }

    @Override
    public void onAdError(int code, String message) {
        super.onAdError(code, message);
        leave(fragment);
    }

    /**
     * Saves the game once and closes the game screen.
     */
    public static void leave(GameFragment f) {
        // Returns when the fragment is destroyed or already being removed. This lets the close
        // callback, the error callback and the fallback task all call leave without repeating the
        // save and close once removal has begun.
        if (f.destroyed || f.isRemoving()) return;
        // Marking adShown also turns any still-pending InterAdFallbackTask into a no-op.
        f.adShown = true;
        if (f.gameState != 6) {
            f.saveProgress();
        }
        Activity activity = f.getActivity();
        // The close request goes out only while the fragment is attached and its activity
        // implements FragmentHost.
        if (f.isAdded() && activity instanceof FragmentHost) {
            ((FragmentHost) activity).onFragmentClosed(f);
        }
    }
}
