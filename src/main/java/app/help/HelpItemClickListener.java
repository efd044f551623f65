/*
 * Click handler for one FAQ row. It reports the row's item and its current adapter position to the
 * adapter's optional onItemClick callback, and does nothing when that callback is unset.
 */
package app.help;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.help.data.HelpResponse;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final class HelpItemClickListener implements View.OnClickListener {
    public final DynamicFaqAdapter adapter;
    public final HelpResponse.Item item;
    public final DynamicFaqAdapter.FaqItemViewHolder holder;

    public HelpItemClickListener(DynamicFaqAdapter dynamicFaqAdapter, HelpResponse.Item item, DynamicFaqAdapter.FaqItemViewHolder faqItemViewHolder) {
        this.adapter = dynamicFaqAdapter;
        this.item = item;
        this.holder = faqItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        DynamicFaqAdapter adapter = this.adapter;
        HelpResponse.Item item = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        Function2<Object, Integer, Unit> onItemClick = adapter.getOnItemClick();
        if (onItemClick != null) {
            // The position is read at click time through getBindingAdapterPosition rather than
            // captured at bind time, so it reflects later inserts or removals. It can be
            // RecyclerView.NO_POSITION if the holder is no longer bound.
            onItemClick.invoke(item, holder.getBindingAdapterPosition());
        }
    }
}
