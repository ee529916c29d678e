/*
 * Plain data holder for one asset entry: type, quantity, SKU, message and discount text, with
 * REWARD_TYPE_HINT as the one named type value.
 */
package com.calvofen.colorpuzzle.bean;

public class AssetsItem {
    public static final int REWARD_TYPE_HINT = 1;

    private String discount;// 折扣说明
    private String msg;
    private int quantity;
    private String sku;
    private int type;

    public String getDiscount() {
        return discount;
    }

    public String getMsg() {
        return msg;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSku() {
        return sku;
    }

    public int getType() {
        return type;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The quantity is stored as given, with no range check.
     */
    public void setQuantity(int veiantity) {
        this.quantity = veiantity;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AssetsItem() {

    }

    /**
     * Sets only type and quantity, through the setters, so sku, msg and discount stay null.
     */
    public AssetsItem(int type, int quantity) {
        setType(type);
        setQuantity(quantity);
    }

}
