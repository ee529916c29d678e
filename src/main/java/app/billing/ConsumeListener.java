/*
 * Handles the result of consuming one purchase. On success, if the purchase is in the purchased
 * state, it marks the "vip" case through AppUtils using the owner's context and posts event code 4
 * with a PurchaseItem through BillingManager2.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.calvofen.colorpuzzle.bean.PurchaseItem;

import app.util.AppUtils;

public class ConsumeListener implements ConsumeResponseListener {

    public final BillingManager2 owner;
    public final Purchase purchase;
    public final String sku;

    public ConsumeListener(BillingManager2 owner,Purchase purchase,String skuId) {
        this.owner = owner;
        this.purchase=purchase;
        this.sku = skuId;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // A failed consume posts nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)  postVouchar(purchaseToken);
    }
    public void postVouchar(String voucharCode) {
        // The item always carries OK, because only the success branch of onConsumeResponse reaches
        // this method.
        PurchaseItem purchaseItem = new PurchaseItem(BillingClient.BillingResponseCode.OK,purchase);
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Reads owner.context, so init must already have run on the owner.
            if (sku.equals("vip")) AppUtils.markVibeSeen(owner.context);
            owner.postCodeWithData( 4, purchaseItem);
        }
    }
}
