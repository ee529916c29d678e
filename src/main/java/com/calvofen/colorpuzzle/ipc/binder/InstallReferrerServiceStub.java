package com.calvofen.colorpuzzle.ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerServiceStub extends Binder implements IInterface {
    public InstallReferrerServiceStub() {
        attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // LAST_CALL_TRANSACTION (0xFFFFFF) is the last user transaction code. Such calls must carry
        // this interface's descriptor token, or enforceInterface throws.
        if (code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        // Higher codes that the base Binder does not handle still reach handleTransaction.
        return handleTransaction(code, data, reply);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    // Handles a transaction once the interface token has been checked; subclasses override it.
    public boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        throw null;
    }
}
