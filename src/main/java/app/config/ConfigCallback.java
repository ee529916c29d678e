package app.config;
// provisional (core)

import android.content.Context;
import android.util.Log;

public class ConfigCallback {

    public final Context context;

    public ConfigCallback(Context context) {
        this.context = context;
    }

    public void onFailure(Exception e) {
        Log.w("ConfigCallback", "remote config unavailable: " + e.getMessage());
    }
}
