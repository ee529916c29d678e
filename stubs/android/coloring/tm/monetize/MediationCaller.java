// Stand-in for the maker's monetization library: MediationCaller, the callback an ad request reports to (no-op by default).
package android.coloring.tm.monetize;

public class MediationCaller {

    public void onAdClick() {
    }

    public void onAdClosed(String unitId, int reason) {
    }

    public void onAdError(int code, String message) {
    }

    public void onAdImpression(String unitId) {
    }

    public void onAdLoaded(String unitId) {
    }
}
