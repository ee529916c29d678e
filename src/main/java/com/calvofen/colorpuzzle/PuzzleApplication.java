/*
 * Starts the app process: onCreate stores this Application in static holders, wires activity
 * lifecycle tracking, records whether the screen is large, starts the SDK manager and app event
 * logging, writes one user setting, launches StartupTask on its own thread, configures
 * FileDownloader and requests deferred app link data. Every step except StartupTask runs in order
 * on the main thread. Later code can reach this Application through appContext, instance or
 * AppHolder once onCreate has run.
 */
package com.calvofen.colorpuzzle;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.facebook.applinks.AppLinkData;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;

import app.game.base.AppHolder;
import app.game.base.lifecycle.LifecycleManager;
import app.game.base.lifecycle.internal.ActivityCallbacks;
import app.game.base.lifecycle.internal.ActivityTracker;
import app.game.base.lifecycle.internal.api.LifecycleListener;
import app.game.base.lifecycle.internal.impl.DefaultLifecycleListener;
import app.game.board.StartupTask;
import app.game.board.util.AppLinkHandler;
import app.game.board.util.DeviceConfig;
import app.sdk.SdkManager;
import app.sdk.UserSettings;

public class PuzzleApplication extends Application {
    /**
     * Both statics stay null until onCreate runs, so code that reads them earlier sees null.
     */
    public static Context appContext;
    public static PuzzleApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // keep the application instance in the holder
        AppHolder.appDelegate.setValue(AppHolder.INSTANCE, AppHolder.delegatedProperties[0], this);

        appContext = this;
        instance = this;

        // track activity lifecycle
        LifecycleListener listener = LifecycleManager.listener;
        LifecycleManager.application = this;
        ActivityTracker tracker = new ActivityTracker();
        LifecycleManager.tracker = tracker;
        // The chained assignment gives the tracker and the local variable the same Application
        // that was stored in LifecycleManager just above.
        Application application = tracker.application = LifecycleManager.application;
        ActivityCallbacks callbacks = new ActivityCallbacks();
        application.registerActivityLifecycleCallbacks(callbacks);
        tracker.callbacks = callbacks;
        // A listener already placed in LifecycleManager before onCreate is kept, and the default
        // is created only when none was set. The chosen listener is then stored in both
        // LifecycleManager and the tracker.
        if (listener == null) {
            listener = new DefaultLifecycleListener();
        }
        LifecycleManager.listener = listener;
        ((ActivityTracker) LifecycleManager.tracker).listener = listener;

        // DeviceConfig.instance is created only when absent, so an instance made earlier keeps its
        // other fields.
        if (DeviceConfig.instance == null) {
            DeviceConfig.instance = new DeviceConfig(); // 检测是否是大屏设备
        }
        // Masking screenLayout leaves only the size class, and both the large and xlarge classes
        // compare at or above SCREENLAYOUT_SIZE_LARGE.
        DeviceConfig.instance.isLargeScreen = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

        SdkManager.init(this);
        AppEventsLogger.activateApp(this, null);

        // turn the setting off and remember when it changed
        UserSettings userSettings = UserSettings.INSTANCE;
        UserSettings.Setting setting = UserSettings.trackingSetting;
        // The value is forced to false on every start. It is passed to save() when UserSettings is
        // already initialized, otherwise initialize() runs instead.
        setting.value = Boolean.FALSE;
        setting.lastUpdated = System.currentTimeMillis();
        if (UserSettings.initialized.get()) {
            userSettings.save(setting);
        } else {
            userSettings.initialize();
        }

        new Thread(new StartupTask(this)).start();

        // download components, 15s timeouts
        FileDownloadUrlConnection.Configuration configuration = new FileDownloadUrlConnection.Configuration();
        configuration.readTimeout(15000);
        configuration.connectTimeout(15000);
        // Both timeouts are in milliseconds, and the connection creator built from them is handed
        // to FileDownloader before commit() applies the setup.
        FileDownloader.setupOnApplicationOnCreate(this).connectionCreator(new FileDownloadUrlConnection.Creator(configuration)).commit();

        // fetch app link data in the background
        AppLinkHandler handler = AppLinkHandler.INSTANCE;
        // Each Validate.notNull check fails fast, so a null application id stops onCreate here,
        // before the deferred link fetch starts.
        Validate.notNull(this, "context");
        Validate.notNull(handler, "completionHandler");
        String applicationId = Utility.getMetadataApplicationId(this);
        Validate.notNull(applicationId, "applicationId");
        Context applicationContext = getApplicationContext();
        AppLinkData.fetchDeferredAppLinkData(applicationContext, applicationId, handler);
    }
}
