/*
 * Local Binder base that checks the interface token on call codes up to LAST_CALL_TRANSACTION,
 * lets Binder try higher system codes, and passes the rest to handleTransaction. The base
 * handleTransaction returns false, so unless a subclass overrides it every application code is
 * reported as unhandled.
 */
package com.calvofen.colorpuzzle.ipc.proxy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class DispatchStub extends Binder implements IInterface {

    public DispatchStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    /**
     * Declared final, so subclasses change behaviour only through handleTransaction.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Call codes up to LAST_CALL_TRANSACTION must carry this interface's descriptor; higher ones go to Binder
        if (code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(getInterfaceDescriptor());
        } else {
            try {
                if (super.onTransact(code, data, reply, flags)) {
                    return true;
                }
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
        return handleTransaction(code, data, reply, flags);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
