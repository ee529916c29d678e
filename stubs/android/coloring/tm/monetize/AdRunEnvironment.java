// Stand-in for the maker's monetization library: AdRunEnvironment, the global switch of the app-switch ad.
package android.coloring.tm.monetize;

public class AdRunEnvironment {
    private static boolean adSwitchEnable = true;

    public static void setAdSwitchEnable(boolean enable) {
        adSwitchEnable = enable;
    }

    public static boolean isAdSwitchEnable() {
        return adSwitchEnable;
    }
}
