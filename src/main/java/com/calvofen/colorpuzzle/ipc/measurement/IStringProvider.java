/*
 * Type for string providers that adds nothing beyond IInterface.
 */
package com.calvofen.colorpuzzle.ipc.measurement;

import android.os.IInterface;

public interface IStringProvider extends IInterface {
}
