/*
 * Handles a tap on a long-term plan option. It makes the tapped position the owner's selection,
 * asks the RecyclerView adapter to redraw both the old and new selected rows, and then tells the
 * owner's listener which plan was chosen.
 */
package app.quilt.tiles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.quilt.repo.model.components.PlanGroupComponent;

public final class PositionClickListener implements View.OnClickListener {
    public final TilePlanLongTermDelegate owner;

    public final int position;

    public final PlanGroupComponent item;

    @Override
    public final void onClick(View v) {
        TilePlanLongTermDelegate owner = this.owner;
        int position = this.position;
        PlanGroupComponent item = this.item;
        // The old position is read before it is overwritten so its row can be redrawn unselected.
        // For example, moving from 1 to 3 calls notifyItemChanged(1) and then
        // notifyItemChanged(3); tapping the selected row notifies the same position twice.
        int previousPosition = owner.getSelectedPosition();
        owner.setSelectedPosition(position);
        RecyclerView recyclerView = owner.getRecyclerView();
        // If the RecyclerView or its adapter is missing, the redraw is skipped, but the selection
        // change and the callback still happen.
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(previousPosition);
            }
        }
        RecyclerView currentRecyclerView = owner.getRecyclerView();
        if (currentRecyclerView != null) {
            RecyclerView.Adapter adapter = currentRecyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(owner.getSelectedPosition());
            }
        }
        ComponentCallback selectionListener = owner.getListener();
        if (selectionListener != null) {
            selectionListener.onComponentSelected(item);
        }
    }

    public PositionClickListener(final TilePlanLongTermDelegate owner, final int position, final PlanGroupComponent item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }
}
