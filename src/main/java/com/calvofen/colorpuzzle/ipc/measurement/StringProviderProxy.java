/*
 * Client-side IStringProvider handle that wraps a remote binder under the IStringProvider
 * descriptor string.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

import android.os.IBinder;

public final class StringProviderProxy extends BinderProxy implements IStringProvider {
    public StringProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IStringProvider");
    }
}
