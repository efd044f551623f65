/*
 * Handles a tap on a payment option row. It marks that row as selected in the PaymentOptionAdapter
 * and passes four values to onOptionSelected: the option's action, the adapter's flag, the card
 * type and the payment partner. It then refreshes every row so the new selection is drawn. The row
 * index is captured when the listener is created.
 */
package listeners;

import android.view.View;

import com.alsabex.api.model.common.Action;
import com.alsabex.api.model.shop.PaymentOption;
import app.shop.ui.PaymentOptionAdapter;

import functions.OptionCallback;

import io.Completion;

import java.util.List;

public final class OptionActionListener implements View.OnClickListener {
  public final PaymentOptionAdapter adapter;
  public final int position;

  public OptionActionListener(PaymentOptionAdapter paymentAdapter, int selected) {
    adapter = paymentAdapter;
    position = selected;
  }

  @Override
  public final void onClick(View view) {
    PaymentOptionAdapter paymentAdapter = adapter;
    int selected = position;

    // The selection is stored before the callback runs, so any code the callback triggers already
    // sees the new selected position.
    paymentAdapter.selectedPosition = selected;
    OptionCallback<Action, Boolean, String, String, Completion> callback = paymentAdapter.onOptionSelected;
    List<PaymentOption.Option> list = paymentAdapter.items;
    Action action = list.get(selected).getAction();
    Boolean flag = paymentAdapter.flag;
    List<PaymentOption.Option> list2 = paymentAdapter.items;
    String cardType = list2.get(selected).getCardType();
    List<PaymentOption.Option> list3 = paymentAdapter.items;
    callback.invoke(action, flag, cardType, list3.get(selected).getPaymentPartner());
    // Rebinding all rows clears the highlight on the previously selected option as well as drawing
    // the new one.
    paymentAdapter.notifyDataSetChanged();
  }
}
