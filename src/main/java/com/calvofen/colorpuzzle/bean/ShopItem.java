/*
 * Describes one shop offer: an asset, a discount, a store SKU and a type whose named values are
 * SHOP_ITEM_HINT (1) and SHOP_ITEM_AD (2).
 */
package com.calvofen.colorpuzzle.bean;

public class ShopItem {
    public static final int SHOP_ITEM_AD = 2;
    public static final int SHOP_ITEM_HINT = 1;
    private AssetsItem asset;
    private int discount;
    private String sku;
    /**
     * Defaults to 0, which matches neither named type until setType is called.
     */
    private int type;

    public AssetsItem getAsset() {
        return this.asset;
    }

    public int getDiscount() {
        return this.discount;
    }

    public String getSku() {
        return this.sku;
    }

    public int getType() {
        return this.type;
    }

    public void setAsset(AssetsItem assetsItem) {
        this.asset = assetsItem;
    }

    public void setDiscount(int i) {
        this.discount = i;
    }

    public void setSku(String str) {
        this.sku = str;
    }

    public void setType(int i) {
        this.type = i;
    }
}
