package com.calvofen.config;
// provisional (board)

public class RequestClient {

    public static String getDataPath(String id) {
        return "file:///android_asset/items/" + id + "/content.png";
    }
}
