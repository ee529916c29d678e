/*
 * Client-side handle for a remote bundle receiver, built as a BinderProxy with the IBundleReceiver
 * descriptor string.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

import android.os.IBinder;

public final class BundleReceiverProxy extends BinderProxy implements IBundleReceiver {
    public BundleReceiverProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }
}
