/*
 * Acts on one row of a RecyclerView adapter, with the row index and an action type both fixed when
 * the listener is built. The adapter is stored as an Object and cast on click to the adapter class
 * that type expects. Type 0 requests a bill's e-mail range and logs it; any other type selects a
 * payment option, reports it through the adapter's callback and redraws the list. The row is
 * looked up in the adapter's current list when clicked, using the stored index.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.api.model.common.Action;
import com.alsabex.api.model.shop.PaymentOption;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.v2.dashboard.paymentOption.adapter.PaymentOptionAdapter;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import app.bills.analytics.BillsTracking;

public final class ItemActionClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    // Selects which click action onClick performs on the adapter item.
    public final int type;

    public ItemActionClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BillHistoryAdapter adapter1 = (BillHistoryAdapter) adapter;
                int i1 = position;
                BillsViewModel viewModel = adapter1.viewModel;
                String first = adapter1.billHistory.get(i1).getBillId();
                String second = adapter1.billHistory.get(i1).getTime();
                // Setting the pair on billDateRange lets the view model observers react; the first
                // value is the bill id and the second the bill's time.
                viewModel.billDateRange.setValue(new Pair<>(first, second));
                BillsTracking instrumentation = adapter1.instrumentation;
                String pdfId = adapter1.billHistory.get(i1).getBillId();
                if (pdfId == null) {
                    // A null bill id is logged as an empty string, since trackEmailBill is given a
                    // non-null id.
                    pdfId = "";
                }
                instrumentation.trackEmailBill(pdfId);
                break;
            default:
                PaymentOptionAdapter adapter2 = (PaymentOptionAdapter) adapter;
                int i2 = position;
                // The selection is stored before the callback runs, so code reached from the
                // callback already sees the new selectedPosition.
                adapter2.selectedPosition = i2;
                Function4<Action, Boolean, String, String, Unit> onSetTopUpAction = adapter2.callback;
                List<PaymentOption.Option> options = adapter2.items;
                Action action = options.get(i2).getAction();
                Boolean bl = adapter2.expanded;

                List<PaymentOption.Option> list = adapter2.items;

                String method = list.get(i2).getMethod();

                List<PaymentOption.Option> items = adapter2.items;

                String value = items.get(i2).getValue();

                // The callback gets the option's action, the adapter's current expanded flag, and
                // the option's method and value, all taken from the row at position.
                onSetTopUpAction.invoke(action, bl, method, value);
                // A full data-set refresh redraws every row, so the old selection mark is cleared
                // and the new one shown.
                adapter2.notifyDataSetChanged();
        }
    }
}
