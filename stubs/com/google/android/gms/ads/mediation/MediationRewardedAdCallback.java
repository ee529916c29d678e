// Stand-in for Google Mobile Ads' MediationRewardedAdCallback: an adapter reports a rewarded ad's events here.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdClosed();

    void onAdFailedToShow(AdError error);

    void onVideoStart();

    void onUserEarnedReward(RewardItem rewardItem);
}
