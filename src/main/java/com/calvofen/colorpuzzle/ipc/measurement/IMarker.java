/*
 * Type that adds nothing beyond IInterface and is shared by stubs and proxies.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

import android.os.IInterface;

public interface IMarker extends IInterface {
}
