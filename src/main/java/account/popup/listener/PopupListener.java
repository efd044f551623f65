/*
 * Callbacks for loading and acting on popups, each pairing an InternalOperationResult with its
 * payload: the boost addon list, an action's string value, the loaded PopupModel, or the resulting
 * AccountSummary. Callers should read the result before trusting the payload, since a failed
 * operation may send an empty or null one.
 */
package account.popup.listener;

import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.PopupModel;

import billing.AccountSummary;

import providers.InternalOperationResult;

import java.util.List;

public interface PopupListener {

    void onBoostAddonsLoaded(InternalOperationResult internalOperationResult, List<BoostAddonModel> list);

    void onPopupAction(InternalOperationResult internalOperationResult, String value);

    void onPopupLoaded(InternalOperationResult internalOperationResult, PopupModel popupModel);

    void onPopupResult(InternalOperationResult internalOperationResult, AccountSummary accountSummary);

    /**
     * All four methods are empty, so a subclass can listen for one outcome and ignore the rest.
     */
    public static abstract class PopupListenerAdapter implements PopupListener {
        @Override
        public void onPopupLoaded(InternalOperationResult internalOperationResult, PopupModel popupModel) {
        }

        @Override
        public void onPopupAction(InternalOperationResult internalOperationResult, String value) {
        }

        @Override
        public void onPopupResult(InternalOperationResult internalOperationResult, AccountSummary accountSummary) {
        }

        @Override
        public void onBoostAddonsLoaded(InternalOperationResult internalOperationResult, List<BoostAddonModel> list) {
        }
    }
}
