package com.calvofen.config;
// provisional (popup)

public class RequestClient {

    public static String getDataPath(String itemId) {
        return "file:///android_asset/items/" + itemId + "/content.png";
    }

    public static String getCover(String itemId, String cacheKey) {
        return getDataPath(itemId);
    }
}
