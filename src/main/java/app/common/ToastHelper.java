package app.common;
// provisional (popup)

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static Context context;

    public static void show(int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
