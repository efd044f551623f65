/*
 * Builds and shows the purchase confirmation dialog for one boost add-on. When run, it reads the
 * listener's BoostPurchaseDialog and records the model as that dialog's selected boost. It then
 * either shows the restricted notice or builds a CommonActionDialog from the model. That dialog
 * gets a payment description chosen by payment type and saved card, a price or free label, a value
 * string, and a title chosen by add-on type. Its action is the owning dialog's purchaseRunnable,
 * so confirming runs that dialog's purchase step.
 */
package com.alsabex.selfcare.ui.dialog.boost;

import android.content.Context;
import android.text.TextUtils;

import com.alsabex.api.model.account.AddonType;
import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.PaymentType;
import com.alsabex.api.model.account.UnitType;
import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.data.local.user.UserPreferences;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;

import events.BoostPurchaseEvent;
import events.BoostViewEvent;

import app.ui.AppHelpers;
import app.ui.PriceFormatter;

import pk.com.onic.R;

public class BoostDialogRunnable implements Runnable {
    /**
     * Supplies the BoostPurchaseDialog through its dialog field; the dialog is read each time run
     * executes, not at construction.
     */
    public final BoostPurchaseDialog.BoostSelectionListener owner;
    public final BoostAddonModel model;

    public BoostDialogRunnable(BoostPurchaseDialog.BoostSelectionListener owner, BoostAddonModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void run() {
        BoostPurchaseDialog dialog = owner.dialog;
        BoostAddonModel model = this.model;
        Context context = AmApplication.getAppContext();
        // The monitor from the application's service component is stopped before any branch, so it
        // stops even when the restricted notice is shown or the model is null.
        AmApplication.getInstance().getComponent().getServices().getMonitor().stop();
        // selectedBoost is assigned before the restriction and null checks, so a null model clears
        // the selection and a restricted user still has the model recorded.
        dialog.selectedBoost = model;
        Runnable purchaseRunnable = dialog.purchaseRunnable;
        // A restricted account sees only the restricted notice; no purchase dialog is built.
        if (DialogHelper.isRestricted()) {
            DialogHelper.showRestrictedDialog(context);
        } else if (model != null) {
            PaymentType paymentType = model.getPaymentType();
            StringBuilder builder = new StringBuilder();
            String paymentInfo;
            if (paymentType == null) {
                // No payment type gives an empty description, because nothing has been appended
                // yet.
                paymentInfo = builder.toString();
            } else {
                Context appContext = AmApplication.getAppContext();
                String cardNumber = UserPreferences.getInstance().getCreditCardNumber();
                // Only a stored number of four or more characters is reformatted; e.g. a
                // 12-character number ending in 9012 becomes profile_credit_card_prefix_short
                // filled with "9012", while a shorter number is passed through unchanged.
                if (!TextUtils.isEmpty(cardNumber)) {
                    int length = cardNumber.length();
                    if (length >= 4) {
                        // only the last four digits of the card are shown
                        cardNumber = AmApplication.getAppContext()
                                .getString(R.string.profile_credit_card_prefix_short,
                                        cardNumber.substring(length - 4, length));
                    }
                }
                // Each payment type appends at most one line: immediate and immediate_prorated use
                // the card-specific string when a card number is stored and the generic one
                // otherwise, postponed and postponed_prorated ignore the card, and any other type
                // leaves the description empty.
                if (paymentType != PaymentType.immediate) {
                    if (paymentType == PaymentType.immediate_prorated) {
                        String defaultInfo = PriceFormatter.getString(R.string.payment_immediate_pro_info);
                        builder.append(!TextUtils.isEmpty(cardNumber)
                                ? appContext.getResources().getString(R.string.payment_cc_immediate_pro_info, cardNumber)
                                : defaultInfo);
                    } else if (paymentType == PaymentType.postponed) {
                        builder.append(PriceFormatter.getString(R.string.payment_postpond_info));
                    } else if (paymentType == PaymentType.postponed_prorated) {
                        builder.append(PriceFormatter.getString(R.string.payment_postpond_pro_info));
                    }
                } else {
                    String defaultInfo = PriceFormatter.getString(R.string.payment_immediate_info);
                    builder.append(!TextUtils.isEmpty(cardNumber)
                            ? appContext.getResources().getString(R.string.payment_cc_immediate_info, cardNumber)
                            : defaultInfo);
                }
                paymentInfo = builder.toString();
            }
            String name = model.getName();
            boolean recurring = model.isRecurring();
            String title = "";
            String postfix = recurring ? LocalizationSdkKt.getString("monthly_postfix") : "";
            String price = PriceFormatter.formatPrice(model.getPrice(), true);
            // A non-empty freeBoostList marks the boost as free, which swaps the description for
            // the free disclaimer, the price for the free label and drops the monthly postfix;
            // only the first list entry goes into the purchase event.
            boolean isFree = !AppHelpers.isNullOrEmpty(model.freeBoostList);
            boolean hasCustomValue = model.hasCustomValue();
            String freeBoost;
            if (isFree) {
                paymentInfo = context.getString(R.string.free_boost_purchase_disclaimer);
                freeBoost = model.freeBoostList.get(0);
                price = context.getString(R.string.free);
                postfix = "";
            } else {
                freeBoost = "";
            }
            double amountValue = model.getValue();
            UnitType unitType = model.getUnitType();
            // The third argument is true for every unit type except sms.
            String amount = PriceFormatter.formatAmount(amountValue, unitType, unitType != UnitType.sms);
            // A custom value replaces the formatted amount everywhere value is used: both events,
            // the title and the subtitle.
            String value = hasCustomValue ? model.getCustomValue() : amount;
            CommonActionDialog.Builder dialogBuilder = new CommonActionDialog.Builder();
            dialogBuilder.purchaseEvent = new BoostPurchaseEvent(name, freeBoost, model.getPaymentType(), isFree, value);
            dialogBuilder.viewEvent = new BoostViewEvent(name, value);
            dialogBuilder.buttonTitle = context.getString(R.string.boost_dialog_button_title);
            dialogBuilder.buttonBackground = R.drawable.selector_button_blue;
            dialogBuilder.buttonTextColor = R.color.circlesPrimary;
            dialogBuilder.pricePostfix = postfix;
            dialogBuilder.description = paymentInfo;
            dialogBuilder.price = price;
            dialogBuilder.cancelAction = null;
            dialogBuilder.promoImageUrl = UserPreferences.getInstance().getPreferences()
                    .getString("promo_purchase_image_url", "");
            dialogBuilder.icon = model.getIcon();
            dialogBuilder.creditCardType = UserPreferences.getInstance().getCreditCardType();
            dialogBuilder.creditCardNumber = DialogHelper.preferences.getValue().getCreditCardNumber();
            dialogBuilder.cancelable = false;
            String creditCardType = UserPreferences.getInstance().getCreditCardType();
            // Card presence is judged by the stored card type, not the card number; an empty type
            // means no card.
            dialogBuilder.hasCreditCard = !(creditCardType.length() == 0);
            dialogBuilder.note = model.getNote();
            // Without a custom value the title follows the add-on type: combo uses a fixed string,
            // calls uses the model title or stays empty when it is null, and any other type
            // becomes value, a space, then the localized boost_dialog_title.
            if (!hasCustomValue) {
                dialogBuilder.titleFromAddon = true;
                if (model.getAddonType() == AddonType.combo) {
                    title = context.getString(R.string.combo_talktime_sms_dialog_title);
                } else if (model.getAddonType() == AddonType.calls) {
                    if (model.getTitle() != null) {
                        title = model.getTitle();
                    }
                } else {
                    title = value + ' ' + LocalizationSdkKt.getString("boost_dialog_title");
                }
                dialogBuilder.title = title;
                dialogBuilder.action = purchaseRunnable;
                dialogBuilder.note = model.getNote();
            } else {
                // With a custom value the title is fixed and the subtitle shows value when the
                // numeric value is positive, otherwise the model title; e.g. getValue() of 0.0
                // puts getTitle() in the subtitle.
                dialogBuilder.title = context.getString(R.string.boost_dialog_title);
                dialogBuilder.subtitle = model.getValue() > 0.0 ? value : model.getTitle();
                dialogBuilder.action = purchaseRunnable;
            }
            if (hasCustomValue) {
                dialogBuilder.note = model.getNote();
            }
            // The dialog is shown with the application context, not an activity context.
            dialogBuilder.show(context);
        }
    }
}
