// Stand-in for the maker's monetization library (android.coloring.tm.monetize): ad event callbacks.
package android.coloring.tm.monetize;
// provisional (popup)

public class MediationCaller {
    public void onAdClosed(String adUnitId, int state) {
    }

    public void onAdImpression(String adUnitId) {
    }

    public void onAdClick() {
    }
}
