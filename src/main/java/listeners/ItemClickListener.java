/*
 * Click handler bound to one row of a DealClickListener adapter. It passes the item at the
 * position captured when the listener was created to the adapter's onItemClicked callback, then
 * asks the adapter to redraw every row.
 */
package listeners;

import android.view.View;

import functions.ItemCallback;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
  public final DealClickListener adapter;
  public final int position;

  public ItemClickListener(DealClickListener dealClickListener, int selected) {
    adapter = dealClickListener;
    position = selected;
  }

  @Override
  public final void onClick(View view) {
    DealClickListener dealClickListener = adapter;
    int selected = position;

    ItemCallback callback = dealClickListener.onItemClicked;
    List list = dealClickListener.items;
    // The position is fixed at construction, so if the list has shrunk since then, get throws
    // IndexOutOfBoundsException.
    callback.invoke(list.get(selected));
    dealClickListener.notifyDataSetChanged();
  }
}
