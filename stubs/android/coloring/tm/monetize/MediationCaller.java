// Stand-in for the maker's ad-mediation callback base class (android.coloring.tm.monetize). provisional (board)
package android.coloring.tm.monetize;

public class MediationCaller {

    public void onAdImpression(String unit) {
    }

    public void onAdClick() {
    }

    public void onAdClosed(String unit, int rewardType) {
    }

    public void onAdError(int code, String message) {
    }
}
