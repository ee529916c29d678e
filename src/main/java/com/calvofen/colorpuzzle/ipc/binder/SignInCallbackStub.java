/*
 * Receives sign-in callback transactions over Binder. onTransact checks the interface token for
 * ordinary call codes and lets Binder handle system codes above that range. It then unmarshals the
 * parcelables that each known code carries, in a fixed order. Codes 3, 4, 6, 7, 8 and 9 end with
 * an empty no-exception reply, and any other code returns false, so the caller sees the
 * transaction as unhandled.
 */
package com.calvofen.colorpuzzle.ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.game.board.parcel.common.ParcelableHelper;

import com.calvofen.colorpuzzle.ipc.signin.SignInCallbackHandler;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public class SignInCallbackStub extends Binder implements IInterface {
    /**
     * Registers this object under the descriptor, so queryLocalInterface with the same string
     * returns it and getInterfaceDescriptor supplies it for the token check.
     */
    public SignInCallbackStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Call codes up to LAST_CALL_TRANSACTION must carry this interface's descriptor; higher ones go to Binder
        if (code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }

        // The cast requires the runtime object to be a SignInCallbackHandler, so an instance that
        // is not one fails with ClassCastException before any code is dispatched.
        SignInCallbackHandler handler = (SignInCallbackHandler) this;
        switch (code) {
            case 3: {
                // Reads must follow the sender's write order: for code 3 the ConnectionResult
                // comes first, then the zaa value.
                ConnectionResult connectionResult = ParcelableHelper.readParcelable(data, ConnectionResult.CREATOR);
                zaa zaaResult = ParcelableHelper.readParcelable(data, zaa.CREATOR);
                break;
            }
            case 4:
            // Codes 4 and 6 share one layout, a single Status.
            case 6: {
                Status status = ParcelableHelper.readParcelable(data, Status.CREATOR);
                break;
            }
            case 7: {
                // Code 7 carries a Status followed by a GoogleSignInAccount.
                Status status = ParcelableHelper.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount account = ParcelableHelper.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                zak zakResult = ParcelableHelper.readParcelable(data, zak.CREATOR);
                break;
            }
            case 9: {
                zag zagResult = ParcelableHelper.readParcelable(data, zag.CREATOR);
                break;
            }
            default:
                return false;
        }
        // Writing the no-exception header lets a caller's readException on this reply succeed.
        reply.writeNoException();
        return true;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
