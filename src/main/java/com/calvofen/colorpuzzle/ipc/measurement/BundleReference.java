/*
 * An EventBase carrying a Bundle in an AtomicReference, so one thread can set it and another can
 * read it.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleReference extends EventBase {
    public final AtomicReference<Bundle> bundleRef = new AtomicReference<>();
}
