/*
 * Handles a click on one row of UpcomingBillsAdapter. It sends that row's action to the adapter's
 * ActionListener if one is set, then notifies the adapter's clickListener.
 */
package app.adapters;

import android.view.View;

import app.api.action.ActionListener;

public final class ItemClickListener2 implements View.OnClickListener {

    public final UpcomingBillsAdapter adapter;

    public final int position;

    public ItemClickListener2(UpcomingBillsAdapter upcomingBillsAdapter, int i) {
        this.adapter = upcomingBillsAdapter;
        // Fixed when the listener is created; it must still index adapter.items at click time, or
        // get throws.
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        UpcomingBillsAdapter adapter = this.adapter;
        int position = this.position;
        ActionListener actionListener = adapter.actionListener;
        if (actionListener != null) {
            // Invokes the listener with the second argument left at its default value
            ActionListener.DefaultImpls.onAction$default(actionListener, adapter.items.get(position).getAction(), null, 2, null);
        }
        // Runs even when no ActionListener is set, and always after the action is dispatched.
        adapter.clickListener.onItemClicked();
    }
}
