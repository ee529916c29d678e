/*
 * Client-side wrapper that keeps a remote IBinder and its descriptor and sends calls through
 * transact. transact obtains a reply parcel and runs the call synchronously with flags 0. It then
 * rethrows any exception the remote side wrote into the reply header.
 */
package com.calvofen.colorpuzzle.ipc.proxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * The data parcel is recycled in the finally block whether the call succeeds or fails, so
     * callers must not reuse it. On success the caller owns the returned reply and must recycle
     * it; on failure the reply is recycled before the exception propagates.
     */
    public final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            // readException turns an exception recorded in the reply header into a thrown one;
            // otherwise it leaves the parcel positioned at the result data.
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
