/*
 * One click handler shared by two adapter kinds, chosen by the kind value given at construction.
 * Kind 0 treats the target as a DealClickListener: it forwards the item to onItemClicked and then
 * refreshes all rows. Any other kind treats the target as a SingleChoiceAdapter: it records the
 * selected position and passes the item to onItemSelected, without a refresh.
 */
package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import functions.ItemCallback;

import java.util.List;

import picker.SingleChoiceAdapter;

public final class SwitchClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final int position;

  public SwitchClickListener(RecyclerView.Adapter adapter, int position, int kind) {
    this.kind = kind;
    this.target = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    // The cast happens at click time, so a kind that does not match the adapter's real class fails
    // with a ClassCastException on the first click, not at construction.
    switch (this.kind) {
      case 0: {
        DealClickListener adapter = (DealClickListener) this.target;
        int position = this.position;

        ItemCallback callback = adapter.onItemClicked;
        List list = adapter.items;
        callback.invoke(list.get(position));
        adapter.notifyDataSetChanged();
        return;
      }
      default: {
        SingleChoiceAdapter adapter2 = (SingleChoiceAdapter) this.target;
        int position2 = this.position;

        int viewType = SingleChoiceAdapter.Holder.VIEW_TYPE;
        adapter2.selectedPosition = position2;
        ItemCallback callback2 = adapter2.onItemSelected;
        List list2 = adapter2.items;
        callback2.invoke(list2.get(position2));
        return;
      }
    }
  }
}
