/*
 * Type for event handlers that adds nothing beyond IInterface.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

import android.os.IInterface;

public interface IEventHandler extends IInterface {
}
