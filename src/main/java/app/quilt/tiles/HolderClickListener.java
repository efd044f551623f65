/*
 * Routes clicks for two holder kinds by case index. Index 0 toggles an expandable list row and
 * saves the clicked position. Any other index passes the owner, the payment item, the position and
 * the view to the bills payment handler. The holder field holds a view holder in case 0 and a
 * payment item otherwise.
 */
package app.quilt.tiles;

import android.view.View;

import app.bills.PaymentItem;
import app.binding.ExpandableListItemBinding;
import app.ui.adapter.BaseViewHolder;
import com.alsabex.selfcare.ui.bills.BillsAdapter;
import app.mapping.LoadingController;
import kotlin.jvm.internal.Intrinsics;

public final class HolderClickListener implements View.OnClickListener {
  public final int caseIndex;

  public final Object owner;

  public final Object holder;

  public final int position;

  public HolderClickListener(Object owner, Object holder, int position, int caseIndex) {
    this.caseIndex = caseIndex;
    this.owner = owner;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
     switch (this.caseIndex) {
          case 0: {
            ExpandableListDelegate owner = (ExpandableListDelegate) this.owner;
            BaseViewHolder.BindingHolder holder = (BaseViewHolder.BindingHolder) this.holder;
            int position = this.position;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(holder, "$holder");
            // Toggle between the two expand states
            ExpandableListDelegate.ExpandState state;
            // Only a collapsed state expands; any other current state, including expanded, becomes
            // collapsed.
            if (owner.getExpandState() instanceof ExpandableListDelegate.ExpandState.CollapsedState) {
              state = ExpandableListDelegate.ExpandState.ExpandedState.INSTANCE;
            } else {
              state = ExpandableListDelegate.ExpandState.CollapsedState.INSTANCE;
            }
            // The new state is stored before it is applied to the view and binding, so the owner
            // and the row agree.
            owner.setExpandState(state);
            Intrinsics.checkNotNullExpressionValue(v, "it");
            owner.applyExpandState(state, v, (ExpandableListItemBinding) holder.getBinding());
            LoadingController sharedPrefs = owner.preferences;
            // The preferences must be set before the first click; otherwise Kotlin's
            // uninitialized-property exception is thrown after the expand state has already
            // changed, and the position is not saved.
            if (sharedPrefs == null) {
              Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
              throw null;
            }
            // Saves the clicked position under the key the controller itself supplies.
            sharedPrefs.putIntValue(sharedPrefs.getPositionKey(), position, false);
            return;
          }
          default:
            BillsAdapter.PaymentViewHolder.onPaymentClicked((BillsAdapter) this.owner, (PaymentItem) this.holder,
                    this.position, v);
            return;
     }

  }
}
