/*
 * Abstract IAppMeasurementService base built on a BinderProxy with a null binder and descriptor.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

public abstract class DefaultAppMeasurementService extends BinderProxy implements IAppMeasurementService {
    protected DefaultAppMeasurementService() {
        super(null, null);
    }
}
