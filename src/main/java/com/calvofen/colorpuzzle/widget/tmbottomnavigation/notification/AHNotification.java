package com.calvofen.colorpuzzle.widget.tmbottomnavigation.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class will holds the value that will be needed to display
 * a view above a bottom navigation item.
 * It is the entity used to represent the content of the notification view.
 */
public class AHNotification implements Parcelable {
    public String text;
    public int textColor;
    public int backgroundColor;

    public AHNotification() {
    }

    @SuppressWarnings("all")
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order (text, textColor, backgroundColor) must match the read order in the
        // Parcel constructor, since a Parcel has no field names.
        out.writeString(text);
        out.writeInt(textColor);
        out.writeInt(backgroundColor);
    }

    // for parcelable
    private AHNotification(Parcel in) {
        // Reads the values back in exactly the order writeToParcel wrote them; reordering either
        // side swaps the two colour ints silently.
        text = in.readString();
        textColor = in.readInt();
        backgroundColor = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AHNotification> CREATOR =
            new Parcelable.Creator<AHNotification>() {
                @Override
                public AHNotification createFromParcel(Parcel in) {
                    return new AHNotification(in);
                }

                @Override
                public AHNotification[] newArray(int size) {
                    return new AHNotification[size];
                }
            };
}
