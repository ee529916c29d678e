/*
 * Local Binder base for the measurement interfaces. onTransact enforces the interface token on
 * call codes up to LAST_CALL_TRANSACTION and offers higher system codes to Binder first.
 * Everything not handled there goes to handleTransaction, which subclasses override to decode
 * their own codes.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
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
    public IBinder asBinder() {
        return this;
    }

    /**
     * Subclasses override this to decode their own transaction codes and return whether the code
     * was handled.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }
}
