/*
 * Abstract stub base that passes a null descriptor to BinderStub and adds the IMarker type.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

public abstract class AbstractStub extends BinderStub implements IMarker {
    protected AbstractStub() {
        super(null);
    }
}
