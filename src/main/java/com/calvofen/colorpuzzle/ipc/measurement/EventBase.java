/*
 * Abstract base that passes the IBundleReceiver interface descriptor to its BinderStub superclass.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

public abstract class EventBase extends BinderStub implements IBundleReceiver {
    public EventBase() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }
}
