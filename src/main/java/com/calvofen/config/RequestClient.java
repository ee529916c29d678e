package com.calvofen.config;
// provisional (gallery)

import java.io.IOException;

import app.config.ConfigCallback;

public class RequestClient {
    public static final String ASSET_ITEMS = "file:///android_asset/items/";

    public interface Caller {
        void onResult(String result);
    }

    public static String getConfigUrl(String entry) {
        return "https://config.invalid/" + entry + ".json";
    }

    public static void getConfig(String url, ConfigCallback callback) {
        callback.onFailure(new IOException("offline: " + url));
    }

    public static String getCover(String id, String key) {
        return ASSET_ITEMS + id + "/content.png";
    }

    public static String _getCover(String id) {
        return ASSET_ITEMS + id + "/content.png";
    }

    public static String getData(String id, String key) {
        return ASSET_ITEMS + id + "/content.png";
    }
}
