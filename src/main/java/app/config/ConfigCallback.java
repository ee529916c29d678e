/*
 * Parses config JSON with fastjson into the shared AppConfig, posts AppConfigChangeEvent on the
 * default EventBus, and after a successful parse stores the raw JSON in preferences.
 */
package app.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.calvofen.config.AppConfig;

import org.greenrobot.eventbus.EventBus;

import app.game.board.event.AppConfigChangeEvent;

/**
 * Receives the remote app config: applies it, keeps it for later launches and tells the screens.
 */
public class ConfigCallback {
    public static final String PREFS = "app_config";
    public static final String KEY_CONFIG = "config_json";
    public static boolean loaded = false;
    public final Context context;

    public ConfigCallback(Context context) {
        this.context = context;
    }

    public void onSuccess(String json) {
        // A payload that fails to parse leaves loaded and the stored JSON unchanged, so the last
        // good config stays saved.
        if (!apply(json)) {
            return;
        }
        loaded = true;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CONFIG, json).apply();
    }

    public void onFailure(Throwable error) {
        error.printStackTrace();
    }

    /**
     * Static so a stored JSON string can be applied without a callback; returns false when parsing
     * throws or yields null, and then posts no event.
     */
    public static boolean apply(String json) {
        try {
            AppConfig config = JSON.parseObject(json, AppConfig.class);
            if (config == null) {
                return false;
            }
            AppConfig.getIns().init(config);
            EventBus.getDefault().post(new AppConfigChangeEvent());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
