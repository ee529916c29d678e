/*
 * Wraps one Play Billing client behind a lazily created singleton: init connects it, the query
 * methods fetch product details, the launch methods open the purchase screen, and
 * purchasesListener receives finished purchases. Purchases with one of the listed product ids are
 * acknowledged and the rest are consumed, each through a per-purchase listener that calls back
 * into this instance. Every outcome reaches the UI as a PurchaseEntity posted on the default
 * EventBus and told apart by an integer code: 1 for an empty product list, 2 and 7 for product
 * details, 4 for a finished purchase, 5 for an already owned item and 0 for a launch result.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.bean.PurchaseEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

public class BillingManager2 {

    public Context context;
    /**
     * Set by getInstance on its first call and reused on every later call.
     */
    public static BillingManager2 instance;
    public BillingClient billingClient;

    public static BillingManager2 getInstance() {
        if (instance == null) instance = new BillingManager2();
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so the singleton never holds an
        // Activity; ConsumeListener also reads this field.
        this.context = context.getApplicationContext();
        // purchasesListener is a field initializer, so it is already assigned here. Pending
        // purchases are enabled, which is why the acknowledge path checks for the PURCHASED state.
        billingClient = BillingClient.newBuilder(this.context).setListener(purchasesListener).enablePendingPurchases().build();
        // The setup and disconnection callbacks are empty, so neither case posts an event.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Only OK and ITEM_ALREADY_OWNED are handled; any other response code, such as a user cancel,
     * posts nothing.
     */
    public PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

            switch (billingResult.getResponseCode()) {
                case BillingClient.BillingResponseCode.OK:
                    if (purchases != null) {
                        for (Purchase purchase : purchases) {
                            // Null purchases and purchases with no product id are skipped, and
                            // only the first id decides how a purchase is handled.
                            if (purchase == null || purchase.getSkus().isEmpty()) continue;
                            String skuId = purchase.getSkus().get(0);
                            // The three fixed ids are matched case-insensitively but the suffix
                            // case-sensitively. For example, "VIP" and "monthly_subscription" are
                            // acknowledged, while "gems_100" is consumed.
                            if (skuId.equalsIgnoreCase("remove_ads")||skuId.equalsIgnoreCase("premium") || skuId.equalsIgnoreCase("vip") ||skuId.contains("_subscription")) { // non-consumable: acknowledge
                                acknowledgePurchase(purchase);
                            } else {// consumable: consume
                                consumeBlingInappProducts(purchase, skuId);
                            }
                        }
                    }
                    break;
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    // Posts the already-owned signal without any purchase data.
                    postCode(5);
                    break;
            }
        }
    };


    /**
     * Acknowledges a non-consumable product or subscription.
     * Acknowledge async task
     */
    private void acknowledgePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) { // Only acknowledge if purchase state is PURCHASED
            // A purchase that is already acknowledged is skipped, so a redelivered update does not
            // post a second code 4.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                // Each call gets a new listener holding this purchase, because the response
                // callback receives only the result.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeListener(this,purchase));
            }
        }
    }

    /**
     * consume Inapp Products async task
     */
    private void consumeBlingInappProducts(final Purchase purchase,String skuId) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        // The listener keeps the purchase and its product id, because the callback receives only
        // the result and the token.
        ConsumeResponseListener consumeResponseListener = new ConsumeListener(this,purchase,skuId);

        billingClient.consumeAsync(consumeParams, consumeResponseListener);
    }

    /************** request products ***********/

    public void queryInAppProducts(List<String> IAPIds) {

        // Returns before init has built the client, and no event is posted in that case.
        if (billingClient == null) return;
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // Every id is queried as a one-time in-app product; queryProductDetails lets the caller
        // choose the type for each product.
        for (String id : IAPIds) {
            products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(id).setProductType(BillingClient.ProductType.INAPP).build()
            );
        }
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(products)
                        .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                // Only the list is checked, not the response code. An empty list posts code 1, and
                // otherwise the details travel as code 2.
                if (list.isEmpty()) postCode(1);
                 else postCodeWithData(2, list);
            }
        });
    }

    /**
     * Works like queryInAppProducts but takes prebuilt Product entries and posts under code 7
     * instead of 2, so subscribers can tell the two requests apart.
     */
    public void queryProductDetails(List<QueryProductDetailsParams.Product> products) {
        if (billingClient == null) return;

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(products)
                        .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                if (list.isEmpty()) postCode(1);
                else postCodeWithData(7, list);
            }
        });
    }

    /**
     * ************** launchBillingFlow ***********
     */
    public void launchPurchaseFlow(Activity activity, ProductDetails inappDetails) {

        if (inappDetails == null) return;

        // Reads the one-time offer's currency, so inappDetails must describe an in-app product.
        // getSymbol renders the code for the device's default locale.
        String currencySymbol = Currency.getInstance(inappDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()).getSymbol();
        String countryIso = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        // in Brazil only prices in R$ are allowed
        if (countryIso.equals("br") && !currencySymbol.equalsIgnoreCase("R$")) {
            // Only a toast is shown here: the billing flow is not started and no event is posted.
            Toast.makeText(activity, activity.getResources().getString(R.string.billing_unsupport_brazil), Toast.LENGTH_SHORT).show();
        } else {
            // Wraps the single product in the one-element list that the flow parameters take.
            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                    Arrays.asList(new BillingFlowParams.ProductDetailsParams[]{
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(inappDetails)
                                    .build()
                    });
            BillingFlowParams billingFlowParams =
                    BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();

            // The immediate launch result is not used; the purchase outcome arrives later through
            // purchasesListener.
            billingClient.launchBillingFlow(activity, billingFlowParams);
        }
    }
    /**
     * Here the caller builds paramsList, and inappDetails is used only for the currency check.
     */
    public void launchPurchaseFlowWithParams(Activity activity,List<BillingFlowParams.ProductDetailsParams>paramsList, ProductDetails inappDetails) {

        if (inappDetails == null) return;

        // Uses the first pricing phase of the first subscription offer, so inappDetails needs at
        // least one offer with at least one phase.
        String currencySymbol = Currency.getInstance(inappDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()).getSymbol();
        String countryIso = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        // in Brazil only prices in R$ are allowed
        if (countryIso.equals("br") && !currencySymbol.equalsIgnoreCase("R$")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.billing_unsupport_brazil), Toast.LENGTH_SHORT).show();
        } else {
            // Any exception from building or launching the flow is printed and swallowed, and no
            // event is posted in that case.
            try {
                BillingFlowParams billingFlowParams =
                        BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(paramsList)
                                .setIsOfferPersonalized(true)
                                .build();
                // Unlike launchPurchaseFlow, the launch result is reported right away as code 0
                // carrying the response code, before any purchase completes.
                BillingResult re = billingClient.launchBillingFlow(activity, billingFlowParams);
                Integer code = re.getResponseCode();
                PurchaseEntity purchaseEntity = new PurchaseEntity(0, code);
                EventBus.getDefault().post(purchaseEntity);
            }catch (Exception e){e.printStackTrace();}

        }
    }


    /**
     * Posts an event with no payload; in this file that means code 1 or 5.
     */
    public void postCode(int code) {
        PurchaseEntity purchaseEntity = new PurchaseEntity(code);
        EventBus.getDefault().post(purchaseEntity);
    }

    /**
     * Posts an event with a payload: product detail lists here and PurchaseItems from the two
     * listener classes.
     */
    public void postCodeWithData(int code, Object data) {
        PurchaseEntity purchaseEntity = new PurchaseEntity(code, data);
        EventBus.getDefault().post(purchaseEntity);
    }
}
