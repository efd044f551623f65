/*
 * Forwards a tap on a subscription tile item to the owner's action handler, then has the owner
 * rebind that item's auto-renewal views through the captured holder. Item and holder are fixed at
 * construction, so the listener must be rebuilt whenever the holder is bound to another
 * subscription.
 */
package app.quilt.tiles;

import android.view.View;

import com.alsabex.quilt.repo.model.components.SubscriptionTileCard;

import app.ui.adapter.BaseViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    public final SubscriptionDelegate owner;

    public final SubscriptionTileCard.Data.Subscription item;

    public final BaseViewHolder.BindingHolder holder;

    @Override
    public final void onClick(View v) {
        SubscriptionDelegate owner = this.owner;
        SubscriptionTileCard.Data.Subscription item = this.item;
        BaseViewHolder.BindingHolder holder = this.holder;
        owner.getImageLoader().handleAction(item.getAction());
        // This runs after the action has been handed off, using the same item and holder.
        owner.bindAutoRenewal(item, holder);
    }

    public ItemClickListener(final SubscriptionDelegate owner, final SubscriptionTileCard.Data.Subscription item, final BaseViewHolder.BindingHolder holder) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }
}
