/*
 * Type for bundle receivers that adds nothing beyond IInterface.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

import android.os.IInterface;

public interface IBundleReceiver extends IInterface {
}
