/*
 * Receives the Play Billing result of acknowledging one purchase. When the acknowledgement
 * succeeded and the purchase is in the purchased state, it posts event code 4 with a PurchaseItem
 * through the BillingManager2 that created it.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.calvofen.colorpuzzle.bean.PurchaseItem;

public class AcknowledgeListener implements AcknowledgePurchaseResponseListener {

    public final BillingManager2 owner;
    public final Purchase purchase;

    public AcknowledgeListener(BillingManager2 owner,Purchase purchase) {
        this.owner = owner;
        this.purchase= purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        // Both checks must pass, so a failed acknowledgement or a still-pending purchase posts
        // nothing.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) postUIChange(billingResult);


    }
    public void postUIChange(BillingResult billingResult) {

        PurchaseItem purchaseItem = new PurchaseItem(billingResult.getResponseCode(),purchase);
        owner.postCodeWithData(4,purchaseItem);
    }

}
