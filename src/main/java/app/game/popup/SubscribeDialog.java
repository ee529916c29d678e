/*
 * Drives the subscription popup. The constructor sets the layout and makes the dialog
 * non-cancelable; onCreate binds the views, registers on the EventBus and asks the billing manager
 * for product details. refreshPrices fills in the prices, either at once when product details are
 * already cached or when a code 7 event brings them to onPurchaseResponse. refreshPrices also
 * queries owned subscriptions, and that callback stores state, posts events and may update the
 * status text. dismiss unregisters from the EventBus, so events after dismissal are not handled.
 */
package app.game.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.calvofen.colorpuzzle.bean.PurchaseEntity;
import com.calvofen.colorpuzzle.bean.PurchaseItem;
import com.calvofen.colorpuzzle.bean.UINotifyEvent;
import com.calvofen.config.AppConfig;
import com.kyle.radiogrouplib.NestedRadioGroup;
import com.calvofen.colorpuzzle.R;

import app.billing.BillingManager;
import app.billing.BillingManager2;
import app.dialog.BaseDialog;
import app.stats.AppCounter;
import app.prefs.PrefsHelper;
import app.util.AppUtils;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscription purchase popup.
 * <p/>
 * Offers a monthly, weekly or yearly subscription with the price per day of each plan,
 * and starts the Google Play billing flow for the selected plan.
 */

public class SubscribeDialog extends BaseDialog {

    /**
     * Set to the view with id btn_close in onCreate, not to the icon_text view, which is only a
     * local variable there.
     */
    public TextView iconText;

    public ConstraintLayout subscribeButton;
    public NestedRadioGroup planGroup;

    /**
     * headerText and footerText only alias premiumPeriodText and statusText; the three daily-price
     * views show each plan's first-phase price spread over 30, 7 or 365 days.
     */
    public TextView monthlyDailyPriceText, weeklyDailyPriceText, yearlyDailyPriceText, statusText, premiumPeriodText, monthlyPriceText, weeklyPriceText, yearlyPriceText, headerText, footerText;

    public ImageView pulseImage;
    /**
     * Filled by refreshPrices from BillingManager's cached list and read again when subscribe is
     * tapped; all three stay null until refreshPrices first runs.
     */
    public ProductDetails monthlyDetails, weeklyDetails, yearlyDetails;
    public final Activity activity;

    public SubscribeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // The content view is set here, before onCreate, so onCreate's findViewById calls can find
        // the layout's views; setCancelable(false) stops back or an outside touch from cancelling
        // the popup.
        setContentView(2131558492);
        setCancelable(false);
    }

    /**
     * Shows the plan prices and the price per day of each plan, and sets up the subscribe button.
     */

    public final void refreshPrices() {
        // The owned-subscription query answers asynchronously, so the price display below does not
        // wait for it.
        queryPurchases();

        // All three products must be in BillingManager's cached list, because each result is
        // dereferenced below.
        monthlyDetails = BillingManager.getInstance().getProductDetails("monthly_subscription");
        weeklyDetails = BillingManager.getInstance().getProductDetails("weekly_subscription");
        yearlyDetails = BillingManager.getInstance().getProductDetails("yearly_subscription");
        // The pattern "##0.00" always prints two decimals and at least one integer digit, so
        // 0.166333 is shown as 0.17.
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");

        // Only the first offer's first pricing phase is shown; a plan with no offers or no phases
        // keeps whatever text the layout gives it.
        if (!monthlyDetails.getSubscriptionOfferDetails().isEmpty() && !monthlyDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().isEmpty()) {
            monthlyPriceText.setText(monthlyDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());

            String currencySymbol = "";
            try {
                // If java.util.Currency does not know the code, the exception is swallowed and the
                // price shows with no symbol.
                currencySymbol = Currency.getInstance(monthlyDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()).getSymbol();
            } catch (Exception e) {

            }
            // The long micros are divided by 30 as integers before the double division by 1E06;
            // for example, 4,990,000 gives 166,333, then 0.166333, shown as 0.17.
            double monthDailyPrice = monthlyDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 30L / 1E06;
            // The text is the symbol, the two-decimal amount, a slash and a string resource, for
            // example "$0.17/" followed by that string.
            monthlyDailyPriceText.setText(new StringBuilder().append(currencySymbol).append(decimalFormat.format(monthDailyPrice)).append("/").append(activity.getString(2131886284)).toString());
        }

        if (!weeklyDetails.getSubscriptionOfferDetails().isEmpty() && !weeklyDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().isEmpty()) {
            weeklyPriceText.setText(weeklyDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());

            String currencySymbol = "";
            try {
                currencySymbol = Currency.getInstance(weeklyDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()).getSymbol();
            } catch (Exception e) {

            }
            // Weekly uses 7 days: for example, 1,990,000 micros / 7 = 284,285 after truncation, /
            // 1E06 = 0.284285, shown as 0.28.
            double weekDailyPrice = weeklyDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 7L / 1E06;
            weeklyDailyPriceText.setText(new StringBuilder().append(currencySymbol).append(decimalFormat.format(weekDailyPrice)).append("/").append(activity.getString(2131886284)).toString());
        }
        if (!yearlyDetails.getSubscriptionOfferDetails().isEmpty() && !yearlyDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().isEmpty()) {
            yearlyPriceText.setText(yearlyDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());

            String currencySymbol = "";
            try {
                currencySymbol = Currency.getInstance(yearlyDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()).getSymbol();
            } catch (Exception e) {

            }
            // Yearly uses 365 days: for example, 29,990,000 micros / 365 = 82,164 after
            // truncation, / 1E06 = 0.082164, shown as 0.08.
            double yearDailyPrice = yearlyDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 365L / 1E06;
            yearlyDailyPriceText.setText(new StringBuilder().append(currencySymbol).append(decimalFormat.format(yearDailyPrice)).append("/").append(activity.getString(2131886284)).toString());
        }

        // The listener is replaced on every refresh. The checked layout picks the plan:
        // create_layout launches monthly, layout_daily weekly and layout_monthly yearly, and any
        // other id does nothing.
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (planGroup.getCheckedRadioLayoutId()) {
                    case R.id.create_layout:
                        // The offer token comes from the cached details' first offer, so that plan
                        // needs at least one offer, while the product details are looked up again
                        // by the same product id.
                        BillingFlowParams.ProductDetailsParams productDetailsParams =
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setOfferToken(monthlyDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                                        .setProductDetails(BillingManager.getInstance().getProductDetails("monthly_subscription"))
                                        .build();
                        BillingManager2.getInstance().launchPurchaseFlowWithParams(activity,
                                Arrays.asList(new BillingFlowParams.ProductDetailsParams[]{productDetailsParams}), monthlyDetails);
                        break;
                    case R.id.layout_daily:
                        productDetailsParams =
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setOfferToken(weeklyDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                                        .setProductDetails(BillingManager.getInstance().getProductDetails("weekly_subscription"))
                                        .build();
                        BillingManager2.getInstance().launchPurchaseFlowWithParams(activity,
                                Arrays.asList(new BillingFlowParams.ProductDetailsParams[]{productDetailsParams}), weeklyDetails);
                        break;
                    case R.id.layout_monthly:
                        productDetailsParams =
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setOfferToken(yearlyDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                                        .setProductDetails(BillingManager.getInstance().getProductDetails("yearly_subscription"))
                                        .build();
                        BillingManager2.getInstance().launchPurchaseFlowWithParams(activity,
                                Arrays.asList(new BillingFlowParams.ProductDetailsParams[]{productDetailsParams}), yearlyDetails);
                        break;
                }
            }
        });

        // pulseView is called on every refresh, not only the first one.
        AppUtils.pulseView(pulseImage, 2500, -1);
    }

    /**
     * Asks the billing client for owned subscriptions; if BillingManager2 has no client, nothing
     * is queried, stored or posted.
     */
    public final void queryPurchases() {
        BillingManager2 billingManager = BillingManager2.getInstance();
        PurchasesResponseListener listener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                billingResult.getResponseCode();
                // An empty list stores false under "k:sbv:pre". A non-empty list stores nothing
                // here; only PURCHASED and acknowledged entries call markSoundVibeSeen.
                if (list.isEmpty()) {
                    PrefsHelper.putBoolean(getContext(), "k:sbv:pre", false);
                } else {
                    for (Purchase purchase : list) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            if (purchase.isAcknowledged()) {
                                AppUtils.markSoundVibeSeen(getContext());
                            }
                        }
                    }
                }

                // Whatever the result, the counter goes up by 1 and two events are posted; while
                // registered, this dialog receives PurchaseEntity(0) itself, but
                // onPurchaseResponse has no case for code 0.
                final AppCounter appCounter = AppCounter.getInstance();
                appCounter.increment(1);
                EventBus.getDefault().post(new UINotifyEvent(3));
                EventBus.getDefault().post(new PurchaseEntity(0));
                // runOnUiThread makes the view change on the main thread whatever thread the
                // billing callback uses; the text is set only when neither vibe nor sound is on,
                // and is never reset here.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!AppUtils.isVibeOrSoundOn(activity)) {
                            statusText.setText(2131886688);
                        }
                    }
                });
            }
        };
        BillingClient billingClient = billingManager.billingClient;
        if (billingClient != null) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), listener);
        }
    }

    @Override
    public void dismiss() {
        // This matches the register call in onCreate; after dismissal the dialog receives no more
        // price or purchase events.
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Registering before the product query below means any event the query posts can already
        // reach this dialog.
        EventBus.getDefault().register(this);
        final TextView iconText = findViewById(R.id.icon_text);
        // Fills the icon text from a format string resource with AppConfig's VIP daily coin
        // amount.
        iconText.setText(activity.getString(2131886626, AppConfig.getIns().getDaily_coins_vip()));

        this.iconText = findViewById(R.id.btn_close);
        premiumPeriodText = findViewById(R.id.text_premium_period);
        findViewById(R.id.image_back).setOnClickListener(new DialogDismissListener(this));

        findViewById(R.id.bt_vip).setOnClickListener(new PlanInfoClickListener(this));

        findViewById(R.id.text_vip).setOnClickListener(new PlanHelpClickListener(this));

        monthlyDailyPriceText = findViewById(R.id.text_daily_price);
        weeklyDailyPriceText = findViewById(R.id.week_daily_price);
        yearlyDailyPriceText = findViewById(R.id.month_daily_price);
        monthlyPriceText = findViewById(R.id.monthly_month_price);
        weeklyPriceText = findViewById(R.id.text_week_price);
        yearlyPriceText = findViewById(R.id.text_year_price);
        pulseImage = findViewById(R.id.bt_home);
        subscribeButton = findViewById(R.id.cv_become);
        statusText = findViewById(R.id.text_txt_become);
        headerText = premiumPeriodText;
        footerText = statusText;
        planGroup = findViewById(R.id.listLayout);
        // The monthly plan (create_layout) starts checked, so subscribe buys it unless another
        // plan is picked.
        planGroup.check(R.id.create_layout);
        planGroup.setOnCheckedChangeListener(new PlanSelectionListener(this));

        // Product details are requested in both branches; refreshPrices runs now only with a
        // cached non-empty list, and otherwise the prices wait for a code 7 event.
        if(BillingManager.getInstance().productDetailsList == null || BillingManager.getInstance().productDetailsList.size() == 0) {
            BillingManager2.getInstance().queryProductDetails(BillingManager.getProductIdList());
        }else {
            BillingManager2.getInstance().queryProductDetails(BillingManager.getProductIdList());
            refreshPrices();
        }

    }

    /**
     * EventBus delivers this on the main thread, so views can be updated here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseResponse(PurchaseEntity event) {
        if (event == null) {
            return;
        }
        AppUtils.debugLog("SubScribeDialog onPurchaseResponse:" + event.getCode());

        // Code 7 carries a product list, 4 a purchase result, 5 asks for a new query and 1 shows a
        // toast; any other code is ignored.
        switch (event.getCode()) {
            case 7:
                // The event's list replaces BillingManager's cache before refreshPrices reads from
                // it.
                BillingManager.getInstance().productDetailsList = (List<ProductDetails>) event.getParams();
                refreshPrices();
                break;
            case 4:
                PurchaseItem purchaseItem = (PurchaseItem) event.getParams();
                Purchase purchase = purchaseItem.getPurchase();
                // Only the first product id of the purchase is checked, against "vip".
                final String item = purchase.getSkus().get(0);
                // Success needs both item state 0 and a PURCHASED purchase; purchases are queried
                // again afterwards in every case, which may update the status text.
                if (purchaseItem.getState() == 0 && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
                    Toast.makeText(activity, 2131886221, Toast.LENGTH_LONG).show();

                    if(item.equals("vip")) {
                        AppUtils.markVibeSeen(getContext());
                    }
                }
                queryPurchases();
                break;
            case 5:
                queryPurchases();
                break;
            case 1:
                Toast.makeText(activity, 2131886451, Toast.LENGTH_LONG).show();
                break;

        }
    }
}
