/*
 * On a subscription row click, sends the subscription's action to the owner's request manager and
 * then updates that row's toggle through the holder. Owner and holder are null-checked first, and
 * the action is always handled before the toggle changes.
 */
package app.quilt.tiles;

import android.view.View;

import app.ui.adapter.BaseViewHolder;
import com.alsabex.quilt.repo.model.components.SubscriptionTileCard;
import kotlin.jvm.internal.Intrinsics;

public final class PlanActionClickListener implements View.OnClickListener {
  public final ExpandableListDelegate owner;

  public final SubscriptionTileCard.Data.Subscription item;

  public final BaseViewHolder.BindingHolder holder;

  public PlanActionClickListener(ExpandableListDelegate owner, SubscriptionTileCard.Data.Subscription item, BaseViewHolder.BindingHolder holder) {
    this.owner = owner;
    this.item = item;
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    ExpandableListDelegate owner = this.owner;
    SubscriptionTileCard.Data.Subscription item = this.item;
    BaseViewHolder.BindingHolder holder = this.holder;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(holder, "$holder");
    owner.getRequestManager().handleAction(item.getAction());
    owner.updateToggle(item, holder);
  }
}
