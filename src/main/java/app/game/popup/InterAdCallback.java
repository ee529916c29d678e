/*
 * Interstitial callback for ResultDialog's Continue path. Each override first defers to
 * MediationCaller. Closing the ad opens the level through the owner's openLevelDetail, an
 * impression logs two events, and a click sets an analytics property.
 */
package app.game.popup;

import android.coloring.tm.monetize.MediationCaller;

import app.util.AppUtils;

public class InterAdCallback extends MediationCaller {
    public final ResultDialog owner;

    public InterAdCallback(ResultDialog resultDialog) {
        this.owner = resultDialog;
    }

    @Override
    public void onAdClosed(String adUnitId, int rewardItem) {
        super.onAdClosed(adUnitId, rewardItem);
        // On the ad path, the level is opened here, once the ad closes.
        this.owner.openLevelDetail();
    }

    @Override
    public void onAdImpression(String adUnitId) {
        super.onAdImpression(adUnitId);
        AppUtils.logEvent("ad_inter_show");
        AppUtils.logEvent("ad_inter_continue_click");
    }

    @Override
    public void onAdClick() {
        super.onAdClick();
        AppUtils.setAnalyticsProperty("ad_inter_click", "ad_inter_continue_click");
    }
}
