/*
 * Loads an AdMob rewarded ad and exposes it to the mediation layer as a MediationRewardedAd. The
 * class acts as both the RewardedAdLoadCallback and the mediation ad. On load it keeps the
 * RewardedAd and the MediationRewardedAdCallback from onSuccess. showAd checks the context and the
 * loaded ad, and reports failures with codes 103 and 104. It then attaches a
 * FullScreenContentCallback and shows the ad with a reward listener, relaying open, video start,
 * impression, click, reward, close and show-failure events through the mediation callback.
 */
package com.google.ads.mediation.custom;

import android.app.Activity;
import android.content.Context;

import com.google.ads.mediation.custom.base.CELogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdLoaderReward extends RewardedAdLoadCallback implements MediationRewardedAd {

    private final MediationRewardedAdConfiguration adCfg;
    private final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> adCallback;
    private RewardedAd mRewardAdLoaded;
    private MediationRewardedAdCallback rewardedAdCallback;
    /**
     * Reset at each showAd and set to true when the reward listener fires. It is only read by the
     * dismissal log line.
     */
    private boolean isEarnedReward = false;

    public AdLoaderReward(MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
                          MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        adCfg = mediationRewardedAdConfiguration;
        adCallback = mediationAdLoadCallback;
    }

    public void loadAd(String mUnitId) {
        // This object is the load callback, so the result comes back through onAdLoaded or
        // onAdFailedToLoad.
        RewardedAd.load(adCfg.getContext(), mUnitId, new AdRequest.Builder().build(), this);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        CELogger.i("onAdFailedToLoad:" + loadAdError.getMessage());
        adCallback.onFailure(loadAdError);
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        CELogger.i("onAdLoaded:" + rewardedAd.getAdUnitId());
        mRewardAdLoaded = rewardedAd;
        // The returned callback is the one every show-time report below is sent through.
        rewardedAdCallback = adCallback.onSuccess(this);
    }

    @Override
    public void showAd(Context context) {
        // This rejects only a non-null context that is not an Activity, reporting error code 103.
        // A null context passes this check.
        if (context != null && !(context instanceof Activity)) {
            rewardedAdCallback.onAdFailedToShow(
                    new AdError(
                            103,
                            "An activity context is required to show the  ad",
                            ""));
            return;
        }
        // If showAd is called before a successful load, error code 104 is reported and nothing is
        // shown.
        if (mRewardAdLoaded == null) {
            rewardedAdCallback.onAdFailedToShow(
                    new AdError(
                            104,
                            "mRewardAdLoaded is NULL",
                            ""));
            return;
        }
        // Clearing the flag before each show means the dismissal log reflects only the reward
        // state of the current showing.
        isEarnedReward = false;
        Activity activity = (Activity) context;
        mRewardAdLoaded.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                CELogger.i("onAdClicked:");
                rewardedAdCallback.reportAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                rewardedAdCallback.onAdClosed();
                // Logs whether the user earned a reward before the ad was closed.
                CELogger.i("onAdDismissedFullScreenContent:" + isEarnedReward);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                rewardedAdCallback.onAdFailedToShow(adError);
                CELogger.i("onAdFailedToShow:" + adError);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                CELogger.i("onAdImpression:");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                CELogger.i("onAdShowedFullScreenContent:");
                // Opened, video start and impression are all reported together when the ad first
                // appears full screen, rather than from the SDK's separate impression event.
                rewardedAdCallback.onAdOpened();
                rewardedAdCallback.onVideoStart();
                rewardedAdCallback.reportAdImpression();
            }
        });
        mRewardAdLoaded.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // The flag is set before forwarding, so a later dismissal log shows true for this
                // showing.
                isEarnedReward = true;
                rewardedAdCallback.onUserEarnedReward(rewardItem);
                CELogger.i("onUserEarnedReward:");

            }
        });

    }
}
