/*
 * Handles broadcasts only by checking the intent, and a null intent returns with no effect.
 */
package com.calvofen.colorpuzzle.ipc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NullBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {
            // Throws a NullPointerException for every delivered intent
            throw null;
        }
    }
}
