/*
 * Extends IInterface without adding methods, so implementers supply only asBinder.
 */
package com.calvofen.colorpuzzle.ipc.wrapper;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
