/*
 * Runs one of five click actions chosen by the type given at construction, casting the stored
 * target to the class that action needs. The actions clear the auto-debit action, close a
 * credit-cap dialog or consent web view, send a navigation event from the FAQ sections, or open
 * the buy-new-line web page from a line-selection dialog. A target of the wrong class for its type
 * throws ClassCastException on click.
 */
package app.adapters;

import android.view.View;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.ui.bills.BillsAdapter;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.CreditCapDialogFragment;
import com.alsabex.selfcare.v2.consent.ConsentWebviewFragment;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.quiltV2.view.dialog.TelcoLineSelectionHandler;

import app.api.action.ActionListener;
import app.remoteconfig.MultiLineConfig;

public final class SelectionClickListener implements View.OnClickListener {
    public final Object target;
    // Selects which click action onClick performs on the target.
    public final int type;

    public SelectionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BillsAdapter adapter = (BillsAdapter) target;
                // Setting null on the live value clears the pending auto-debit action for its
                // observers.
                adapter.getBillsViewModel().getAutoDebitAction().setValue(null);
                break;
            case 1:
                CreditCapDialogFragment fragment = (CreditCapDialogFragment) this.target;
                fragment.dismiss();
                break;
            case 2:
                ConsentWebviewFragment fragment1 = (ConsentWebviewFragment) target;
                fragment1.close();
                break;
            case 3:
                SectionsFragment fragment2 = (SectionsFragment) target;
                // The number is emitted on the view model's navigationEvents stream, and
                // subscribers to that stream carry out the navigation.
                fragment2.getViewModel().navigationEvents.onNext(2053);
                break;
            default:
                TelcoLineSelectionHandler handler = (TelcoLineSelectionHandler) target;
                ActionListener actionListener = handler.getDialog().getParentListener();

                // Without a parent listener no web view action is sent, but the dialog below is
                // still dismissed.
                if (actionListener != null) {
                    // The action is of kind "web_view" and fills only the WebView slot of
                    // Action.Data; its URL is the buy-new-line link from the remote config, cast
                    // to MultiLineConfig, with path "/multi-line-selection".
                    Action action = new Action(
                            "web_view",
                            new Action.Data(null, new Action.WebView(((MultiLineConfig) handler.getDialog().getRemoteConfig()).getMultiLineAcquisition().getBuyNewLineUrl(), "", "/multi-line-selection", Boolean.TRUE, Boolean.TRUE, false), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
                    );
                    actionListener.dispatch(action, null);
                }
                // Dismissal runs whether or not the action was dispatched, so each click on this
                // branch closes the dialog.
                handler.getDialog().dismiss();
                break;
        }
    }
}
