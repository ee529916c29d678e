/*
 * An IMarker proxy with no binder or descriptor, so its asBinder returns null.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

public final class DefaultProxy extends BinderProxy implements IMarker {
    protected DefaultProxy() {
        super(null, null);
    }
}
