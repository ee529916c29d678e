// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing): connects at once, answers from
// ProductCatalogue, owns no purchases and never completes a purchase flow (unpaid). Only a test's own call to
// recordTestPurchase adds a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private static BillingClient connectedClient;
    private static int purchaseCount;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Purchase> ownedPurchases = new ArrayList<>();
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored here, while Play Billing uses it to bind to the Play Store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This builds even without a purchases listener, where Play Billing's build() throws; a
         * later recordTestPurchase would then call a null listener.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(final BillingClientStateListener listener) {
        connected = true;
        connectedClient = this;
        // OK is always posted and onBillingServiceDisconnected is never called, unlike Play
        // Billing, whose connection can drop.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    /**
     * For tests only: records that the user bought productId on the last connected client and reports it to
     * that client's purchases listener (ITEM_ALREADY_OWNED if it is owned and not consumed yet).
     */
    public static Purchase recordTestPurchase(String productId) {
        final BillingClient client = connectedClient;
        if (client == null) throw new IllegalStateException("no connected BillingClient");
        if (ProductCatalogue.find(productId) == null) throw new IllegalArgumentException("unknown product " + productId);
        for (Purchase owned : client.ownedPurchases) {
            if (owned.getProducts().contains(productId)) {
                client.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        client.purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED), null);
                    }
                });
                return owned;
            }
        }
        final Purchase purchase = new Purchase(productId, "token." + productId + "." + (++purchaseCount));
        client.ownedPurchases.add(purchase);
        client.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                client.purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
            }
        });
        return purchase;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = ProductCatalogue.find(product.productId);
            if (connected && details != null && details.getProductType().equals(product.productType)) found.add(details);
        }
        final int code = connected ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(new BillingResult(code), found);
            }
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final List<Purchase> found = new ArrayList<>();
        // Only purchases recorded through recordTestPurchase on this same client are returned, so
        // nothing carries over to a newly built client, unlike Play Billing, which returns what
        // the account owns.
        for (Purchase purchase : connected ? ownedPurchases : new ArrayList<Purchase>()) {
            if (ProductCatalogue.find(purchase.getProducts().get(0)).getProductType().equals(params.productType)) found.add(purchase);
        }
        final int code = connected ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(new BillingResult(code), found);
            }
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = findOwned(params.purchaseToken);
        if (purchase != null) purchase.acknowledged = true;
        final int code = purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(new BillingResult(code));
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        Purchase purchase = findOwned(params.purchaseToken);
        if (purchase != null) ownedPurchases.remove(purchase);
        final int code = purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(new BillingResult(code), params.purchaseToken);
            }
        });
    }

    private Purchase findOwned(String purchaseToken) {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) return purchase;
        }
        return null;
    }
}
