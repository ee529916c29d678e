/*
 * Holds a remote IBinder so it can be passed where an IInterface is expected; asBinder hands back
 * that same binder object.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy implements IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
