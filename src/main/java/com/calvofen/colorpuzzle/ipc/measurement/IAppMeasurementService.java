/*
 * Declares the calls the measurement side accepts: activity lifecycle notices, event and
 * user-property logging, consent and collection settings, and queries whose answers go to an
 * IBundleReceiver. Activities and other objects travel as WrappedObject, and most calls carry a
 * long timestamp. DefaultAppMeasurementService implements it abstractly on a BinderProxy with a
 * null binder, so its asBinder returns null and subclasses supply every method.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

import android.os.Bundle;
import android.os.IInterface;

import com.calvofen.colorpuzzle.ipc.wrapper.WrappedObject;
import com.google.android.gms.internal.measurement.zzcl;

import java.util.Map;

/**
 * Every method returns void. Callers that need a value pass an IBundleReceiver, and the result is
 * delivered to that receiver rather than returned.
 */
public interface IAppMeasurementService extends IInterface {
    /**
     * Takes an IEventHandler such as EventHandlerProxy, which wraps a remote binder, or an
     * EventHandlerStub subclass; unregisterEventHandler below takes the same type.
     */
    void registerEventHandler(IEventHandler handler);

    /**
     * The activity lifecycle calls all take a WrappedObject and a timestamp. onActivityCreated
     * also takes a Bundle.
     */
    void onActivityPaused(WrappedObject object, long timestamp);

    void onActivityResumed(WrappedObject object, long timestamp);

    void retrieveValue(IBundleReceiver receiver, int type);

    void onActivityStarted(WrappedObject object, long timestamp);

    void getSessionId(IBundleReceiver receiver);

    void getAppInstanceId(IBundleReceiver receiver);

    void setCurrentScreen(WrappedObject object, zzcl zzcl, long timestamp);

    void getCurrentScreenName(IBundleReceiver receiver);

    void onActivityDestroyed(WrappedObject object, long timestamp);

    /**
     * Asks for one named property; getUserProperties below instead takes origin, name and a
     * boolean flag.
     */
    void getUserProperty(String property, IBundleReceiver receiver);

    void beginAdUnitExposure(String adUnitExposure, long timestamp);

    void clearConditionalUserProperty(String userProperty, String propertyName, Bundle bundle);

    void clearMeasurementEnabled(long timestamp);

    void onActivityCreated(WrappedObject object, Bundle bundle, long timestamp);

    /**
     * This variant of logEvent takes an IBundleReceiver for the result and has no boolean flags.
     */
    void logEventAndBundle(String origin, String name, Bundle bundle, IBundleReceiver receiver, long timestamp);

    void endAdUnitExposure(String endAdUnitExposure, long timestamp);

    void getGmpAppId(IBundleReceiver receiver);

    void logHealthData(int type, String logName, WrappedObject object1, WrappedObject object2, WrappedObject object3);

    void initForTests(Map map);

    /**
     * setEventHandler is separate from registerEventHandler and unregisterEventHandler, which
     * manage handlers by registration.
     */
    void setEventHandler(IEventHandler handler);

    void getMaxUserProperties(IBundleReceiver receiver);

    void getTestFlag(IBundleReceiver receiver);

    /**
     * The origin, name, Bundle and timestamp here come in the same order that EventHandlerStub
     * reads for code 1, with the two boolean flags between the Bundle and the timestamp.
     */
    void logEvent(String origin, String name, Bundle bundle, boolean flag1, boolean flag2, long timestamp);

    void setUserProperty(String origin, String name, WrappedObject object, boolean flag, long timestamp);

    void setCurrentScreenName(WrappedObject object, String origin, String name, long timestamp);

    void unregisterEventHandler(IEventHandler handler);

    void getUserProperties(String origin, String name, boolean flag, IBundleReceiver receiver);

    /**
     * StringProviderProxy supplies an IStringProvider by wrapping a remote binder.
     */
    void setStringProvider(IStringProvider provider);

    void resetAnalyticsData(long timestamp);

    void setConditionalUserProperty(Bundle bundle, long timestamp);

    void setConsent(Bundle bundle, long timestamp);

    void setConsentThirdParty(Bundle bundle, long timestamp);

    void setDataCollectionEnabled(boolean flag);

    void setDefaultEventParameters(Bundle bundle);

    void setMeasurementEnabled(boolean flag, long timestamp);

    void setMinimumSessionDuration(long timestamp);

    void setSessionTimeoutDuration(long timestamp);

    void setUserId(String userId, long timestamp);

    /**
     * This variant selects by Bundle and timestamp; getConditionalUserProperties at the end
     * selects by origin and name strings instead.
     */
    void getConditionalUserPropertiesWithBundle(Bundle bundle, IBundleReceiver receiver, long timestamp);

    void getCurrentScreenClassName(WrappedObject object, IBundleReceiver receiver, long timestamp);

    void getCachedAppId(IBundleReceiver receiver);

    void onActivitySaveInstanceState(WrappedObject object, long timestamp);

    void getConditionalUserProperties(String origin, String name, IBundleReceiver receiver);
}
