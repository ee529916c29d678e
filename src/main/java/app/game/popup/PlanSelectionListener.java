package app.game.popup;

import com.calvofen.colorpuzzle.R;

import com.android.billingclient.api.BillingFlowParams;
import com.kyle.radiogrouplib.NestedRadioGroup;

import app.billing.BillingManager;
import app.billing.BillingManager2;

/**
 * Radio-group callback of the subscribe dialog. Selecting a plan launches its purchase flow at
 * once. It also recolors the texts: the chosen plan's price gets setting_sub_text, the other two
 * get setting_main_text, and the header and footer get pro_text.
 */
public class PlanSelectionListener implements NestedRadioGroup.d_2 {

    public final SubscribeDialog dialog;

    public PlanSelectionListener(SubscribeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(NestedRadioGroup nestedRadioGroup, int i) {
        // An id that matches no case changes nothing.
        switch (i) {
            case R.id.radio_premium_1:
                // A null product skips the purchase but still recolors the texts. The token comes
                // from the first subscription offer, so the product must have at least one offer.
                // The "monthly_subscription" details from BillingManager must describe the same
                // product as dialog.monthlyProduct.
                if(dialog.monthlyProduct != null) {
                    BillingFlowParams.ProductDetailsParams productDetailsParams =
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setOfferToken(dialog.monthlyProduct.getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .setProductDetails(BillingManager.getInstance().getProductDetails("monthly_subscription"))
                                    .build();

                    BillingManager2.getInstance().launchPurchaseFlowWithParams(dialog.activity,
                            f.k.f.r.j.l.b0.c(new BillingFlowParams.ProductDetailsParams[]{productDetailsParams}),
                            dialog.monthlyProduct);
                }
                dialog.headerText.setTextColor(dialog.activity.getColor(R.color.pro_text));
                dialog.footerText.setTextColor(dialog.activity.getColor(R.color.pro_text));
                dialog.weeklyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_main_text));
                dialog.monthlyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_sub_text));
                dialog.yearlyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_main_text));
                break;
            case R.id.radio_premium_2:
                // Same rules as the monthly case, using weeklyProduct and "weekly_subscription".
                if(dialog.weeklyProduct != null) {
                    BillingFlowParams.ProductDetailsParams productDetailsParams =
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setOfferToken(dialog.weeklyProduct.getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .setProductDetails(BillingManager.getInstance().getProductDetails("weekly_subscription"))
                                    .build();

                    BillingManager2.getInstance().launchPurchaseFlowWithParams(dialog.activity,
                            f.k.f.r.j.l.b0.c(new BillingFlowParams.ProductDetailsParams[]{productDetailsParams}),
                            dialog.weeklyProduct);
                }
                dialog.headerText.setTextColor(dialog.activity.getColor(R.color.pro_text));
                dialog.footerText.setTextColor(dialog.activity.getColor(R.color.pro_text));
                dialog.weeklyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_sub_text));
                dialog.monthlyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_main_text));
                dialog.yearlyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_main_text));
                break;
            case R.id.radio_premium_3:
                // Same rules as the monthly case, using yearlyProduct and "yearly_subscription".
                if(dialog.yearlyProduct != null) {
                    BillingFlowParams.ProductDetailsParams productDetailsParams =
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setOfferToken(dialog.yearlyProduct.getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .setProductDetails(BillingManager.getInstance().getProductDetails("yearly_subscription"))
                                    .build();
                    BillingManager2.getInstance().launchPurchaseFlowWithParams(dialog.activity,
                            f.k.f.r.j.l.b0.c(new BillingFlowParams.ProductDetailsParams[]{productDetailsParams}),
                            dialog.yearlyProduct);
                }
                dialog.headerText.setTextColor(dialog.activity.getColor(R.color.pro_text));
                dialog.footerText.setTextColor(dialog.activity.getColor(R.color.pro_text));
                dialog.weeklyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_main_text));
                dialog.monthlyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_main_text));
                dialog.yearlyPriceText.setTextColor(dialog.activity.getColor(R.color.setting_sub_text));
                break;
        }
    }
}
