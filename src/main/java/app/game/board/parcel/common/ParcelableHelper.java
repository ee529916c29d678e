package app.game.board.parcel.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableHelper {

    public static <T> T readParcelable(Parcel data, Parcelable.Creator<T> creator) {
        // A leading int 0 marks a null value; otherwise the creator reads the value that follows.
        if (data.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(data);
    }
}
