/*
 * Turns a chosen boost into a confirmation dialog. It first records the choice on the
 * BoostPurchaseDialog. It then fills a CommonActionDialog.DialogData with the boost's title,
 * price, recurrence text and image and the saved card, and starts it with the application context.
 * The card payment action goes into the data as its callback, and the dialog's
 * notificationTapRunnable becomes the primary action. A null boost only clears the selection.
 */
package com.alsabex.selfcare.ui.dialog.boost;

import android.content.Context;

import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.UnitType;
import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.data.local.user.UserPreferences;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;

import app.payment.boost.PayWithCardBoostAction;
import app.ui.AppHelpers;
import app.ui.PriceFormatter;

import pk.com.onic.R;

/**
 * Runs after the boost list closes: stores the chosen boost on the dialog and asks for
 * confirmation in a CommonActionDialog, whose button buys it with the card payment action (a free
 * boost sends its first free id); after a purchase the dialog's purchase runnable reports it.
 */
public class BoostSelectionTask implements Runnable {
    public final BoostPurchaseDialog dialog;
    public final BoostAddonModel boost;

    public BoostSelectionTask(BoostPurchaseDialog dialog, BoostAddonModel boost) {
        this.dialog = dialog;
        this.boost = boost;
    }

    @Override
    public void run() {
        // The purchase runnable reads the selection, so it is stored before anything is shown.
        dialog.selectedBoost = boost;
        // Null means nothing was chosen. The assignment above has already cleared the selection,
        // and no dialog opens.
        if (boost == null) {
            return;
        }
        Context context = AmApplication.getAppContext();
        // A boost counts as free when it carries any free-boost id. That flag picks both the price
        // text and the ids passed to the payment action.
        boolean isFree = !AppHelpers.isNullOrEmpty(boost.freeBoostList);
        UnitType unitType = boost.getUnitType();
        // The last argument is false only for SMS boosts.
        String value = PriceFormatter.formatUsage(boost.getValue(), unitType, unitType != UnitType.sms);

        CommonActionDialog.DialogData data = new CommonActionDialog.DialogData();
        // An unlimited boost gets a fixed title. Any other boost starts with its formatted amount,
        // then a space, then the localized title.
        data.title = boost.isUnlimited()
                ? context.getString(R.string.boost_unlimited_title)
                : value + ' ' + LocalizationSdkKt.getString("boost_dialog_title");
        data.description = boost.getShortDescription();
        data.price = isFree ? LocalizationSdkKt.getString("free") : PriceFormatter.formatPrice(boost.getPrice(), true);
        // A recurrent boost shows the monthly suffix next to the price; any other boost gets an
        // empty string.
        data.addonText = boost.isRecurrent() ? LocalizationSdkKt.getString("monthly_postfix") : "";
        data.buttonText = LocalizationSdkKt.getString("boost_dialog_button_title");
        data.imageUrl = boost.getBoostImageUrl();
        UserPreferences preferences = UserPreferences.getInstance();
        data.cardType = preferences.getCreditCardType();
        data.cardNumber = preferences.getFormattedCreditCardNumber();
        data.primaryAction = dialog.notificationTapRunnable;
        // get(0) stays in range because isFree already showed that the list is non-empty. A paid
        // boost passes null as the free id.
        data.callback = new PayWithCardBoostAction(boost.getAddonId(), isFree ? boost.freeBoostList.get(0) : null,
                boost.getPaymentType(), isFree, null);
        data.start(context);
    }
}
