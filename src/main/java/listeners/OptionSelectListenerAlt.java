/*
 * Behaves like OptionSelectListener: it stores the captured row position as the adapter's
 * selectedPosition and calls notifyDataSetChanged, so the old and new selections both redraw. No
 * callback is invoked.
 */
package listeners;

import android.view.View;

import app.shop.ui.PaymentOptionAdapter;

public final class OptionSelectListenerAlt implements View.OnClickListener {
  public final PaymentOptionAdapter adapter;
  public final int position;

  public OptionSelectListenerAlt(PaymentOptionAdapter paymentAdapter, int selected) {
    adapter = paymentAdapter;
    position = selected;
  }

  @Override
  public final void onClick(View view) {
    PaymentOptionAdapter paymentAdapter = adapter;
    int selected = position;

    paymentAdapter.selectedPosition = selected;
    paymentAdapter.notifyDataSetChanged();
  }
}
