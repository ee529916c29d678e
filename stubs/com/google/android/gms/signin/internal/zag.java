// Stand-in for Google Play services' sign-in response (zag): only the parcel creator that the app's binder stubs name.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zag {

    public static final Parcelable.Creator<zag> CREATOR = new Parcelable.Creator<zag>() {
        @Override
        public zag createFromParcel(Parcel source) {
            return new zag();
        }

        @Override
        public zag[] newArray(int size) {
            return new zag[size];
        }
    };
}
