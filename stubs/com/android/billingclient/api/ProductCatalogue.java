// Stand-in data for Play Billing: the products the Play Console would hold for this app (ids, types, titles, prices).
package com.android.billingclient.api;

final class ProductCatalogue {
    /** productId, productType, title, ISO 4217 currency code, price in micros. */
    static final String[][] PRODUCTS = {
            {"weekly_subscription", BillingClient.ProductType.SUBS, "VIP weekly", "USD", "1990000"},
            {"monthly_subscription", BillingClient.ProductType.SUBS, "VIP monthly", "USD", "4990000"},
            {"yearly_subscription", BillingClient.ProductType.SUBS, "VIP yearly", "USD", "29990000"},
            {"remove_ads", BillingClient.ProductType.INAPP, "Remove ads", "USD", "2990000"},
            {"vip", BillingClient.ProductType.INAPP, "VIP forever", "USD", "49990000"},
    };

    private ProductCatalogue() {
    }

    /** The product with this id, or null when the catalogue has none. */
    static ProductDetails find(String productId) {
        for (String[] row : PRODUCTS) {
            if (row[0].equals(productId)) {
                return new ProductDetails(row[0], row[1], row[2], row[3], Long.parseLong(row[4]));
            }
        }
        return null;
    }
}
