/*
 * Reacts to the subscription plan radio group in a SubscribeDialog. Each checked layout id maps to
 * one plan: create_layout to monthly, layout_daily to weekly, and layout_monthly to yearly. When
 * the dialog holds product details for that plan, the listener builds billing params and launches
 * the purchase through BillingManager2. It then recolors the dialog's texts so the chosen plan's
 * price stands out. The dialog's details fields and text views are shared state that must be set
 * before any selection.
 */
package app.game.popup;

import com.calvofen.colorpuzzle.R;

import com.android.billingclient.api.BillingFlowParams;
import com.kyle.radiogrouplib.NestedRadioGroup;

import app.billing.BillingManager;
import app.billing.BillingManager2;

import java.util.Arrays;

public class PlanSelectionListener implements NestedRadioGroup.OnCheckedChangeListener {

    public final SubscribeDialog dialog;

    public PlanSelectionListener(SubscribeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(NestedRadioGroup nestedRadioGroup, int i) {
        // Ids not listed here fall through without launching anything or changing colors.
        switch (i) {
            case R.id.create_layout:
                // A null product skips the purchase but still recolors the texts. The token comes
                // from the first subscription offer, so the product must have at least one offer.
                // The "monthly_subscription" details from BillingManager must describe the same
                // product as dialog.monthlyDetails.
                if(dialog.monthlyDetails != null) {
                    // The offer token comes from the dialog's own details, while the product
                    // details come from BillingManager. This is why the existing rule requires
                    // both to describe the same product.
                    BillingFlowParams.ProductDetailsParams productDetailsParams =
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setOfferToken(dialog.monthlyDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .setProductDetails(BillingManager.getInstance().getProductDetails("monthly_subscription"))
                                    .build();

                    // One plan is bought at a time, so the list has a single entry. The dialog's
                    // details are passed alongside for the purchase flow.
                    BillingManager2.getInstance().launchPurchaseFlowWithParams(dialog.activity,
                            Arrays.asList(new BillingFlowParams.ProductDetailsParams[]{productDetailsParams}),
                            dialog.monthlyDetails);
                }
                // Header and footer get pro_text in every case. The selected plan's price gets
                // setting_sub_text and the other two get setting_main_text.
                dialog.headerText.setTextColor(dialog.activity.getColor(R.color.pro_text));
                dialog.footerText.setTextColor(dialog.activity.getColor(R.color.pro_text));
                dialog.weeklyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_main_text));
                dialog.monthlyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_sub_text));
                dialog.yearlyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_main_text));
                // Without the break, a monthly selection would also run the weekly branch and
                // launch a second purchase.
                break;
            case R.id.layout_daily:
                // Same rules as the monthly case, using weeklyDetails and "weekly_subscription".
                if(dialog.weeklyDetails != null) {
                    BillingFlowParams.ProductDetailsParams productDetailsParams =
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setOfferToken(dialog.weeklyDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .setProductDetails(BillingManager.getInstance().getProductDetails("weekly_subscription"))
                                    .build();

                    BillingManager2.getInstance().launchPurchaseFlowWithParams(dialog.activity,
                            Arrays.asList(new BillingFlowParams.ProductDetailsParams[]{productDetailsParams}),
                            dialog.weeklyDetails);
                }
                dialog.headerText.setTextColor(dialog.activity.getColor(R.color.pro_text));
                dialog.footerText.setTextColor(dialog.activity.getColor(R.color.pro_text));
                // Picking layout_daily highlights the weekly price with setting_sub_text and
                // leaves the monthly and yearly prices on setting_main_text.
                dialog.weeklyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_sub_text));
                dialog.monthlyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_main_text));
                dialog.yearlyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_main_text));
                break;
            case R.id.layout_monthly:
                // Same rules as the monthly case, using yearlyDetails and "yearly_subscription".
                if(dialog.yearlyDetails != null) {
                    BillingFlowParams.ProductDetailsParams productDetailsParams =
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setOfferToken(dialog.yearlyDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .setProductDetails(BillingManager.getInstance().getProductDetails("yearly_subscription"))
                                    .build();
                    // The yearly purchase goes out through the same single-entry list and launcher
                    // as the other two plans.
                    BillingManager2.getInstance().launchPurchaseFlowWithParams(dialog.activity,
                            Arrays.asList(new BillingFlowParams.ProductDetailsParams[]{productDetailsParams}),
                            dialog.yearlyDetails);
                }
                dialog.headerText.setTextColor(dialog.activity.getColor(R.color.pro_text));
                dialog.footerText.setTextColor(dialog.activity.getColor(R.color.pro_text));
                // Here the yearly price gets setting_sub_text, while weekly and monthly drop back
                // to setting_main_text.
                dialog.weeklyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_main_text));
                dialog.monthlyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_main_text));
                dialog.yearlyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_sub_text));
                break;
        }
    }
}
