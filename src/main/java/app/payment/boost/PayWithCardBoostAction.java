/*
 * A purchase action that buys a boost addon with a card.
 */
package app.payment.boost;

import app.dialog4.PromoDialogActivity;
import app.tracking.BoostTracker;
import app.tracking.ClevertapBoostTracker;

import com.alsabex.api.model.account.PaymentType;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.data.local.user.UserPreferences;
import app.credentials.CredentialsPreferences;

import io.reactivex.disposables.CompositeDisposable;
import app.analytics.EventTracker;

public class PayWithCardBoostAction implements PurchaseAction {
    public final String addonId;
    public final String cardId;
    public final PaymentType paymentType;
    public final boolean saveCard;
    public final String promoLabel;
    public final BoostTracker analytics = new ClevertapBoostTracker();

    public PayWithCardBoostAction(String addonId, String cardId, PaymentType paymentType, boolean saveCard, String promoLabel) {
        this.addonId = addonId;
        this.cardId = cardId;
        this.paymentType = paymentType;
        this.saveCard = saveCard;
        this.promoLabel = promoLabel;
    }

    @Override
    public boolean execute(CompositeDisposable dialog, PromoDialogActivity activity) {
        analytics.trackBoostBuy(this.addonId, ViewIdentifierType.boost.name(), null);
        dialog.add(AmApplication.getInstance().getUserSession().getAuthProvider().getAuthProvider().getPaymentSettings(this.addonId, this.cardId, this.paymentType, this.saveCard));

        if (UserPreferences.getInstance().getPreferences().getBoolean("promo_purchase_allowed", false)){
            EventTracker.trackEvent("promoBoostPurchasePayWithCard", "Boost", "Promo Boost Purchase Pay With Card", CredentialsPreferences.getInstance().getUserId() + " - " + promoLabel, 0);
        }

        return true;
    }
}
