package app.session;

import com.alsabex.api.model.account.PaymentType;

import io.reactivex.disposables.Disposable;

/**
 * Each call starts its request and returns the request's Disposable; the result reaches the
 * session's listeners.
 */
public interface PaymentApi {
    Disposable getPaymentMethods();

    Disposable deleteCard(String cardId);

    Disposable getReceiptSettings();

    Disposable getPaymentSettings(String url, String seId, PaymentType paymentType, boolean getPendingPurchaseList);
}
