/*
 * A purchase action that buys a boost addon with rewards.
 */
package app.payment.boost;

import app.dialog4.PromoDialogActivity;

import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.data.local.user.UserPreferences;
import app.credentials.CredentialsPreferences;

import io.reactivex.disposables.CompositeDisposable;
import app.analytics.EventTracker;

public class PayWithRewardsBoostAction implements PurchaseAction {
    public final String addonId;
    public final String promoLabel;

    public PayWithRewardsBoostAction(String addonId, String promoLabel) {
        this.addonId = addonId;
        this.promoLabel = promoLabel;
    }

    @Override
    public boolean execute(CompositeDisposable dialog, PromoDialogActivity activity) {
        dialog.add(AmApplication.getInstance().getUserSession().getAuthProvider().getAuthProvider().deleteCard(this.addonId));

        EventTracker.trackEvent("promoBoostPurchasePayWithRewards", "Boost", "Promo Boost Purchase Pay With Rewards", CredentialsPreferences.getInstance().getUserId() + " - " + promoLabel, 0);
        return true;
    }
}
