// Stand-in for Google Play services' Status: only the parcel creator that the app's binder stubs name.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Status {

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status();
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
