/*
 * Click handler for a settings row in the help section list. It passes the row's item and the
 * holder's position at the moment of the click to the adapter's onItemClick callback.
 */
package app.help;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.model.HelpSectionItems;

import kotlin.jvm.internal.Intrinsics;

public final class HelpSectionSubItemClickListener implements View.OnClickListener {
    public final HelpAdapter adapter;
    public final HelpSectionItems item;
    public final HelpAdapter.SettingsViewHolder holder;

    public HelpSectionSubItemClickListener(HelpAdapter adapter, HelpSectionItems item, HelpAdapter.SettingsViewHolder holder) {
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
        // The position is taken when the row is clicked, so it stays correct after items move. The
        // adapter's onItemClick must be non-null by then, since it is invoked without a check.
        adapter.getOnItemClick().invoke(item, holder.getBindingAdapterPosition());
    }
}
