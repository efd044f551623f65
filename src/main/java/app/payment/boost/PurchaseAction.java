/*
 * Common contract for boost purchase steps run from the promo dialog.
 */
package app.payment.boost;

import app.dialog4.PromoDialogActivity;

import io.reactivex.disposables.CompositeDisposable;

public interface PurchaseAction {

    public boolean execute(CompositeDisposable dialog, PromoDialogActivity activity);

}
