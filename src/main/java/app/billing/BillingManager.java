/*
 * Holds the store product ids as fixed lists and a lazily created shared instance whose two detail
 * lists are filled from outside; getProductDetails looks an id up across both.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The product ids the app sells and the product details last received for them: productDetailsList holds the
 * subscriptions (code 7), purchases the in-app products (code 2).
 */
public class BillingManager {

    public static BillingManager instance;
    public List<ProductDetails> productDetailsList;
    public List<ProductDetails> purchases;

    /**
     * Created on the first call and reused after; nothing here fills its lists.
     */
    public static BillingManager getInstance() {
        if (instance == null) instance = new BillingManager();
        return instance;
    }

    public static List<String> getInAppProductIds() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove ids.
        return Arrays.asList("remove_ads", "vip");
    }

    public static List<QueryProductDetailsParams.Product> getProductIdList() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : Arrays.asList("monthly_subscription", "weekly_subscription", "yearly_subscription")) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id).setProductType(BillingClient.ProductType.SUBS).build());
        }
        return products;
    }

    /**
     * Searches subscriptions first, then in-app products, skipping a list that is still null;
     * returns the first id match, or null when none matches.
     */
    public ProductDetails getProductDetails(String productId) {
        for (List<ProductDetails> list : Arrays.asList(productDetailsList, purchases)) {
            if (list == null) continue;
            for (ProductDetails details : list) {
                if (details.getProductId().equals(productId)) return details;
            }
        }
        return null;
    }
}
