/*
 * Keeps the application context. When run, it initialises the object box store, loads the shared
 * preferences into AppUtils.prefs and stores the app's version code in AppEnv.VERSION_CODE, in
 * that order.
 */
package app.game.board;

import android.content.Context;
import android.content.pm.PackageManager;

import com.calvofen.config.AppEnv;

import app.prefs.PrefsHelper;
import app.store.ObjectBoxInit;
import app.util.AppUtils;

public class StartupTask implements Runnable {

    private final Context context;

    public StartupTask(Context context) {
        // Only the application context is kept, so the task holds no activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void run() {
        ObjectBoxInit.initBoxStore(context);
        AppUtils.prefs = PrefsHelper.getPrefs(context);
        try {
            // If the package lookup fails, the exception is only printed and VERSION_CODE keeps
            // its previous value.
            AppEnv.VERSION_CODE = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
