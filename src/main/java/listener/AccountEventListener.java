package listener;

import billing.AccountSummary;

import com.alsabex.api.model.account.BillHistoryModel;
import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.PopupModel;

import java.util.List;

import transport.TransportResult;

/**
 * Receives the account results of the transport layer, each with the result of its request. The
 * purchase, promo and bill-history results are optional to handle.
 */
public interface AccountEventListener {

    void onBoosts(TransportResult result, List<BoostAddonModel> boosts);

    void onError(TransportResult result, String value);

    void onSummary(TransportResult result, AccountSummary accountSummary);

    void onPopup(TransportResult result, PopupModel popupModel);

    default void onPurchase(TransportResult result, String redirectUrl) {
    }

    default void onPromoRedirect(TransportResult result, String url) {
    }

    default void onBillHistory(TransportResult result, List<BillHistoryModel> bills) {
    }
}
