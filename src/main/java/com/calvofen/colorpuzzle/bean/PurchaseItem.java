/*
 * Pairs a Play Billing Purchase with an integer state. Both fields are public and are also exposed
 * through getters and setters.
 */
package com.calvofen.colorpuzzle.bean;

import com.android.billingclient.api.Purchase;

public class PurchaseItem {
    public Purchase purchase;
    public int state;

    public PurchaseItem(int state, Purchase purchase) {
        this.state = state;
        this.purchase = purchase;
    }

    public Purchase getPurchase() {
        return this.purchase;
    }

    public int getState() {
        return this.state;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public void setState(int state) {
        this.state = state;
    }
}
