package com.calvofen.config;

import android.content.Context;

import com.calvofen.colorpuzzle.PuzzleApplication;

import java.io.File;
import java.io.IOException;

import app.config.ConfigCallback;

/**
 * Resolves picture paths by item id. Bundled pictures live in assets/items/&lt;id&gt;/content.png and
 * also serve as covers; others are read from the same layout under the app's files dir. There is no
 * config server: remote requests fail at once as offline.
 */
public class RequestClient {

    public static final String ASSET_PREFIX = "file:///android_asset/";

    public interface Caller {
    }

    public static String getDataPath(String id) {
        String path = "items/" + id + "/content.png";
        Context context = PuzzleApplication.appContext;
        try {
            String[] files = context.getAssets().list("items/" + id);
            if (files != null && files.length > 0) {
                return ASSET_PREFIX + path;
            }
        } catch (IOException ignored) {
        }
        return new File(context.getFilesDir(), path).getAbsolutePath();
    }

    public static String getCover(String id, String key) {
        return getDataPath(id);
    }

    public static String _getCover(String id) {
        return getDataPath(id);
    }

    public static String getData(String id, String key) {
        return getDataPath(id);
    }

    public static String getConfigUrl(String key) {
        return "http://localhost/config/" + key + ".json";
    }

    public static void getConfig(String url, ConfigCallback callback) {
        callback.onFailure(new IOException("offline: " + url));
    }
}
