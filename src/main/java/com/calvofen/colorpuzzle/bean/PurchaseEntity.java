/*
 * Message object carrying a billing or ad event code, from CODE_LAUNCHED (0) to
 * CODE_SUB_SKU_SUCCESS (7), plus an untyped payload.
 */
package com.calvofen.colorpuzzle.bean;

public class PurchaseEntity {

    /**
     * Neither constructor sets this field, so it stays null until it is assigned directly.
     */
    public PurchaseItem pi;




    public static final int CODE_CONFIRM_PURCHASE = 4;
    public static final int CODE_SKU_FAIL = 1;
    public static final int CODE_SKU_SUCCESS = 2;
    public static final int CODE_PURCHASE_UPDATED = 3;
    public static final int CODE_OWN_ALREADY = 5;
    public static final int CODE_ADS_VIDEO = 6;
    public static final int CODE_LAUNCHED = 0;
    public static final int CODE_SUB_SKU_SUCCESS = 7;

    public Object params;
    public int code;

    /**
     * Leaves params null.
     */
    public PurchaseEntity(int code) {
        this.code = code;
    }

    public PurchaseEntity(int code, Object params) {
        this.code = code;
        this.params = params;
    }

    public int getCode() {
        return this.code;
    }

    public Object getParams() {
        return this.params;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setParams(Object params) {
        this.params = params;
    }
}
