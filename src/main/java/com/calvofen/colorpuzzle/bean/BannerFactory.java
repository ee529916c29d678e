/*
 * Keeps the one shared banner list together with version, update and host values, and filters
 * items by the app's version code as they are stored. create() builds a lazy singleton.
 * readAssetConfig() fills it from the bundled banner.json, and init() copies another instance, and
 * both send items through setDatas(), which holds the version rules.
 */
package com.calvofen.colorpuzzle.bean;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.calvofen.config.AppEnv;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerFactory implements IItemBase {

    private static BannerFactory inst;

    public static BannerFactory create() {
        if (inst == null) {
            inst = new BannerFactory();
        }
        return inst;
    }

    private String version;
    private String updateAppVersion;
    private String updatePicVersion;
    private int isUpdate;
    private String host;
    /**
     * The list is final, so getDatas() always returns the same list object, whose contents
     * setDatas replaces.
     */
    private final List<BannerItem> datas = new ArrayList<>();

    @Override
    public String getVersion() {
        return version;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getHost() {
        return host;
    }

    public List<BannerItem> getDatas() {
        return datas;
    }

    public String getUpdateAppVersion() {
        return updateAppVersion;
    }

    public String getUpdatePicVersion() {
        return updatePicVersion;
    }

    public void addBannerItem(BannerItem datas) {
        this.datas.add(datas);
    }

    /**
     * Copies version, isUpdate, host and the filtered items, while updateAppVersion and
     * updatePicVersion keep their old values. other must not be this instance, because setDatas
     * clears the list before reading it.
     */
    public void init(BannerFactory other) {
        setVersion(other.getVersion());
        setIsUpdate(other.getIsUpdate());
        setHost(other.getHost());
        setDatas(other.getDatas());

    }

    public void readAssetConfig(Context context) {
        setDatas(JSON.parseArray(AppUtils.readAssetAsString(context, "bin/data/banner.json"), BannerItem.class));
    }

    /**
     * Rebuilds the list from scratch. A non-zero legacy version above AppEnv.VERSION_CODE drops
     * the item, and then v, written as operator|code, is checked with =, >, >=, < or <=. With
     * VERSION_CODE 120, ">=|120" keeps the item and "<|120" drops it. An unknown operator keeps
     * the item. A v without "|" or with a non-numeric code throws inside the try, the error is
     * printed, and the item is still kept. A null list throws.
     */
    public void setDatas(List<BannerItem> datas) {
        this.datas.clear();
        for (BannerItem item : datas) {
            boolean add = true;
            if (item.getVersion() != 0 && item.getVersion() > AppEnv.VERSION_CODE) {
                continue;
            }
            try {
                String v = item.getV();
                if (v != null && !"".equalsIgnoreCase(v)) {
                    String[] headAndVersion = v.split("\\|");
                    String head = headAndVersion[0];
                    int versionCode = Integer.parseInt(headAndVersion[1]);
                    switch (head) {
                        case "=":
                            if (AppEnv.VERSION_CODE != versionCode) {
                                add = false;
                            }
                            break;
                        case ">":
                            if (AppEnv.VERSION_CODE <= versionCode) {
                                add = false;
                            }
                            break;
                        case ">=":
                            if (AppEnv.VERSION_CODE < versionCode) {
                                add = false;
                            }
                            break;
                        case "<":
                            if (AppEnv.VERSION_CODE >= versionCode) {
                                add = false;
                            }
                            break;
                        case "<=":
                            if (AppEnv.VERSION_CODE > versionCode) {
                                add = false;
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (add) {
                this.datas.add(item);
            }
        }
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setUpdateAppVersion(String updateAppVersion) {
        this.updateAppVersion = updateAppVersion;
    }

    public void setUpdatePicVersion(String updatePicVersion) {
        this.updatePicVersion = updatePicVersion;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public static class BannerItem {
        private String itemId;
        /**
         * Values for type, numbered 1 to 8.
         */
        public static final int TYPE_GROUP_ITEMS = 1;
        public static final int TYPE_APP = 2;
        public static final int TYPE_SINGLE_ITEM = 3;
        public static final int TYPE_WEB = 4;
        public static final int TYPE_PAY = 5;
        public static final int TYPE_SHARE = 6;
        public static final int TYPE_NEW = 7;
        public static final int TYPE_REMOVE_REWARD = 8;
        private String banner;
        private int type;

        private String url;
        @Deprecated
        private int version = 0;
        /**
         * Written as operator|code, for example ">=|120"; null or empty means no version rule.
         */
        private String v;// version 控制显示

        public String getBanner() {
            return banner;
        }

        public String getV() {
            return v;
        }

        public int getVersion() {
            return version;
        }

        public String getItemId() {
            return itemId;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setV(String v) {
            this.v = v;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
