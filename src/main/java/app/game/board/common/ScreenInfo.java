/*
 * All values are read once, in the constructor, from the activity's display metrics. From API 28
 * (P) the cutout margins also come from the decor view's root window insets. The fields are not
 * updated afterwards.
 */
package app.game.board.common;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Display size, aspect (long side over short side), density and the side insets of a cutout.
 */
public class ScreenInfo {
    public int width;
    public int height;
    public float aspectRatio;
    public int marginStart;
    public int marginEnd;
    public int densityDpi;

    public ScreenInfo(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        densityDpi = dm.densityDpi;
        int shortSide = Math.min(width, height);
        // Example: 1080 x 2340 gives 2340 / 1080 ≈ 2.17. A zero short side gives 1 instead of
        // dividing by zero.
        aspectRatio = shortSide == 0 ? 1f : Math.max(width, height) / (float) shortSide;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && activity.getWindow() != null) {
            // getRootWindowInsets returns null while the decor view is not attached; both margins
            // then stay 0.
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                // Only the left and right safe insets are read; top and bottom cutout insets are
                // ignored.
                marginStart = cutout.getSafeInsetLeft();
                marginEnd = cutout.getSafeInsetRight();
            }
        }
    }
}
