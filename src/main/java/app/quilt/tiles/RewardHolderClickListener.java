/*
 * Handles a click on a subscription in a plan detail tile by forwarding the subscription's action
 * and then rebinding the auto-renewal view for the same holder.
 */
package app.quilt.tiles;

import android.view.View;

import app.ui.adapter.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

import com.alsabex.quilt.repo.model.components.SubscriptionTileCard;

public final class RewardHolderClickListener implements View.OnClickListener {
    public final PlanDetailTileDelegate owner;
    public final SubscriptionTileCard.Data.Subscription item;
    public final BaseViewHolder.BindingHolder holder;


    public RewardHolderClickListener(PlanDetailTileDelegate owner, SubscriptionTileCard.Data.Subscription item, BaseViewHolder.BindingHolder holder) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PlanDetailTileDelegate owner0 = this.owner;
        SubscriptionTileCard.Data.Subscription data0 = this.item;
        BaseViewHolder.BindingHolder data1 = this.holder;
        // Only the delegate and holder are null-checked; the subscription is dereferenced directly
        // below.
        Intrinsics.checkNotNullParameter(owner0, "this$0");
        Intrinsics.checkNotNullParameter(data1, "$holder");
        // The action is handled first and the auto-renewal binding refreshed second, both with the
        // subscription and holder given at construction.
        owner0.getRequests().handleAction(data0.getAction());
        owner0.bindAutoRenewal(data0, data1);
    }
}
