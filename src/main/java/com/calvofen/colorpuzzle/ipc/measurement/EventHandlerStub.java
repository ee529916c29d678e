/*
 * Decodes incoming event-handler calls after BinderStub's token check. Code 2 replies with one
 * int, and code 1 reads an event as an origin string, a name string, a Bundle and a long
 * timestamp. Any other code returns false.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

import android.os.Bundle;
import android.os.Parcel;

import app.game.board.parcel.common.ParcelableHelper;

public abstract class EventHandlerStub extends BinderStub implements IEventHandler {
    public EventHandlerStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                return false;
            } else {
                // The cast requires this object to be an EventHandlerImpl. Code 2's reply is the
                // no-exception header followed by one int, and System.identityHashCode(null) is 0,
                // so the int written is 0.
                EventHandlerImpl handlerProxy = (EventHandlerImpl) this;
                int hashCode = System.identityHashCode(null);
                reply.writeNoException();
                reply.writeInt(hashCode);
                return true;
            }
        } else {
            EventHandlerImpl handlerProxy = (EventHandlerImpl) this;
            // These reads must follow the sender's write order: two strings, then the Bundle, then
            // the long.
            String origin = data.readString();
            String name = data.readString();
            Bundle bundle = ParcelableHelper.readParcelable(data, Bundle.CREATOR);
            long timestamp = data.readLong();
            throw null;
        }
    }
}
