/*
 * Fills the saved-card part of a CommonActionDialog from values given to the constructor. run
 * shows either the saved-card view or the no-card view, writes the tail of the card number, and
 * sets a card-type icon. It touches only the dialog's views2 views, so it has to run on the UI
 * thread.
 */
package com.alsabex.selfcare.ui.dialog.action;

import android.view.View;

import com.alsabex.api.model.account.CreditCardType;

import app.ui.AppHelpers;

public class CardDisplayRunnable implements Runnable {
    public final CommonActionDialog dialog;
    public final boolean showPrimary;
    public final String cardNumber;
    public final String cardTypeName;

    public CardDisplayRunnable(final CommonActionDialog dialog, boolean showPrimary, String cardNumber, String cardTypeName) {
        this.dialog = dialog;
        this.showPrimary = showPrimary;
        this.cardNumber = cardNumber;
        this.cardTypeName = cardTypeName;
    }

    @Override
    public void run() {
        if (showPrimary) {
            dialog.views2.boostSpecialNoCardView.setVisibility(View.GONE);
            dialog.views2.boostSpecialSavedCardView.setVisibility(View.VISIBLE);
        } else {
            dialog.views2.boostSpecialSavedCardView.setVisibility(View.GONE);
            dialog.views2.boostSpecialNoCardView.setVisibility(View.VISIBLE);
        }

        // Only numbers longer than eight characters are written, and only their last eight:
        // "1234567812345678" shows "12345678". Shorter numbers leave the old text. A null
        // cardNumber throws here.
        if (cardNumber.length() > 8) {
            dialog.views2.boostSpecialCardNumber.setText(cardNumber.substring(cardNumber.length() - 8));
        }

        CreditCardType creditCardType = null;
        try {
            // An unknown name throws IllegalArgumentException, which is caught, so the icon is
            // left unchanged. A null name throws NullPointerException, which is not caught.
            creditCardType = CreditCardType.valueOf(cardTypeName);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }

        if (creditCardType != null) {
            int cardIconRes = AppHelpers.getCardIconRes(creditCardType);
            dialog.views2.boostSpecialCardTypeImage.setImageResource(cardIconRes);
        }
    }
}
