/*
 * Click handler for a featured help section row. It passes the section item, together with the
 * holder's position at the moment of the click, to the adapter's onItemClick callback.
 */
package app.help;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.model.HelpSectionItems;

import kotlin.jvm.internal.Intrinsics;

public final class HelpSectionItemClickListener implements View.OnClickListener {
    public final HelpAdapter adapter;
    public final HelpSectionItems item;
    public final HelpAdapter.FeaturedViewHolder holder;

    public HelpSectionItemClickListener(HelpAdapter adapter, HelpSectionItems item, HelpAdapter.FeaturedViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        HelpAdapter adapter = this.adapter;
        HelpSectionItems item = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // onItemClick is invoked without a null check, so the adapter must have one set before any
        // row is clicked. The position can be RecyclerView.NO_POSITION if the holder has been
        // unbound.
        adapter.getOnItemClick().invoke(item, holder.getBindingAdapterPosition());
    }
}
