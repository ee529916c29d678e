/*
 * Declares a StateTracker subclass whose inner receiver reacts only to connectivity-change
 * broadcasts. It ignores null intents and other actions, makes sure the shared Logger exists, and
 * writes a debug line under this class's tag.
 */
package com.calvofen.colorpuzzle.ipc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import lib.util.core.work.logging.Logger;
import lib.util.core.work.tracker.StateTracker;

public class NetworkStateTracker extends StateTracker {
    /**
     * The tag is built once by Logger.createTag and used for every log line the receiver writes.
     */
    public static final String logTag = Logger.createTag("NetworkStateTracker");

    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                String action = intent.getAction();
                if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    Logger logger;
                    // Locking on the Logger class keeps two receivers from each creating a logger
                    // while the shared field is still null.
                    synchronized (Logger.class) {
                        // create the shared logger on first use
                        if (Logger.instance == null) {
                            Logger.instance = new Logger.DefaultLogger(Log.DEBUG);
                        }
                        logger = Logger.instance;
                    }
                    logger.debug(logTag, "Network broadcast received");
                    throw null;
                }
            }
        }
    }
}
