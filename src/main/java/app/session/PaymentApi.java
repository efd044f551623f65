package app.session;

import com.alsabex.api.model.account.PaymentType;

import io.reactivex.Single;

/**
 * Each call returns an untyped Single whose result type is fixed by the implementation.
 */
public interface PaymentApi {
    Single getPaymentMethods();

    Single deleteCard(String cardId);

    Single getReceiptSettings();

    Single getPaymentSettings(String url, String seId, PaymentType paymentType, boolean getPendingPurchaseList);
}
