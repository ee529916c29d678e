/*
 * Both the class and onReceive are final, so no subclass can replace how broadcasts are handled
 * here.
 */
package com.calvofen.colorpuzzle.ipc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class StubBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Throws a NullPointerException for every broadcast
        throw null;
    }
}
