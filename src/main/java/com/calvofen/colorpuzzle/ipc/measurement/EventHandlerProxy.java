/*
 * Client-side IEventHandler handle that wraps a remote binder under the IEventHandlerProxy
 * descriptor.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

import android.os.IBinder;

public final class EventHandlerProxy extends BinderProxy implements IEventHandler {
    public EventHandlerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }
}
