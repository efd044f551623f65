/*
 * Declares the callbacks through which account requests report back; every callback pairs the
 * TransportResult of its request with the payload parsed for it.
 */
package listener;

import billing.AccountSummary;

import com.alsabex.api.model.account.BillHistoryModel;
import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.PopupModel;

import java.util.List;

import transport.TransportResult;

/**
 * Receives the account results of the transport layer, each with the result of its request. The
 * String result is the page a boost purchase or a promo purchase is paid on; the bill-history
 * result is optional to handle.
 */
public interface AccountEventListener {

    /**
     * Receives the add-ons as a list, which AddonComparator can order by their order id.
     */
    void onBoosts(TransportResult result, List<BoostAddonModel> boosts);

    void onError(TransportResult result, String value);

    void onSummary(TransportResult result, AccountSummary accountSummary);

    void onPopup(TransportResult result, PopupModel popupModel);

    /**
     * The empty default body means implementers that never ask for bills need not override it.
     */
    default void onBillHistory(TransportResult result, List<BillHistoryModel> bills) {
    }
}
