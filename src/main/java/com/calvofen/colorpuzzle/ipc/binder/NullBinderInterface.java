/*
 * An IInterface with no Binder behind it: asBinder returns null in every case.
 */
package com.calvofen.colorpuzzle.ipc.binder;

import android.os.IBinder;
import android.os.IInterface;

public class NullBinderInterface implements IInterface {
    @Override
    public final IBinder asBinder() {
        return null;
    }
}
