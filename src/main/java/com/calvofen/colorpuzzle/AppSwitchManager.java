/*
 * Tracks when the app goes to the background and comes back, and on return may show an
 * interstitial in the activity that was last started or resumed. Lifecycle ON_STOP sets
 * inBackground, and the next ON_START consumes it. The broadcast receiver's leftByHomeKey flag
 * picks which return event is logged. currentActivity, fed by the activity callbacks, is the only
 * place the ad can be shown.
 */
package com.calvofen.colorpuzzle;

import android.app.Activity;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.calvofen.config.AdConfig;

import app.billing.AdManager;
import app.util.AppUtils;

/**
 * Watches the app leave for the background (home key, recent apps) and come back to the front,
 * where an interstitial that is ready is shown unless AdRunEnvironment holds the app-switch ad back.
 */
public class AppSwitchManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static final AppSwitchManager instance = new AppSwitchManager();
    public Application application;
    public HomeWatcherReceiver homeWatcherReceiver;
    public Activity currentActivity;
    public boolean inBackground = false;
    public boolean leftByHomeKey = false;

    public class HomeWatcherReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            if ("homekey".equals(reason) || "recentapps".equals(reason)) {
                // This flag is set here but cleared only in onMoveToForeground, so it describes
                // the most recent departure only.
                leftByHomeKey = true;
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        inBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // inBackground starts false, so the first ON_START after launch neither logs nor shows an
        // ad. Only a start that follows a stop does.
        if (inBackground) {
            inBackground = false;
            AppUtils.logEvent(leftByHomeKey ? "app_back_from_home" : "app_back_to_front");
            // Reset now so a later return that has no home or recents broadcast logs
            // app_back_to_front.
            leftByHomeKey = false;
            // The interstitial is shown only when all three conditions hold. A return with no
            // tracked activity, for example after it was destroyed, skips the ad.
            if (AdRunEnvironment.isAdSwitchEnable() && currentActivity != null && AdManager.isInterstitialReady(AdConfig.getInterIdList())) {
                AdManager.showInterstitial(currentActivity, AdConfig.getInterIdList(), null);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A newer activity may already have been started before the old one is destroyed, so the
        // reference is cleared only if it still points at the dying activity.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
