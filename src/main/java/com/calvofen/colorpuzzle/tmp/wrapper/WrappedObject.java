package com.calvofen.colorpuzzle.tmp.wrapper;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
