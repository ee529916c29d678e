/*
 * Kotlin-style holder: INSTANCE is the singleton, delegatedProperties carries the reflective
 * reference to its app property, and appDelegate is a Delegates.notNull store that throws
 * IllegalStateException if read before a value is set.
 */
package app.game.base;

import android.app.Application;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class AppHolder {

    public static final AppHolder INSTANCE = new AppHolder();

    public static final KProperty<?>[] delegatedProperties = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppHolder.class, "app", "getApp()Landroid/app/Application;", 0))};

    public static final ReadWriteProperty<Object, Application> appDelegate = Delegates.INSTANCE.notNull();
}
