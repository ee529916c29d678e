/*
 * A single shared Facebook SDK completion handler for deferred app links; it logs the fetched link
 * data and ignores a null result.
 */
package app.game.board.util;

import android.util.Log;

import com.facebook.applinks.AppLinkData;

public class AppLinkHandler implements AppLinkData.CompletionHandler {

    public static final AppLinkHandler INSTANCE = new AppLinkHandler();

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        if (appLinkData != null) {
            Log.d("AppLink", "deferred app link " + appLinkData);
        }
    }
}
