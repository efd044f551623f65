/*
 * Row click handler shared by two RecyclerView adapters, with type choosing the branch. Type 0
 * treats adapter and item as an FAQ ExpandableAdapter and SectionItem; any other value treats them
 * as a MultiLineAdapter and TelcoInfo. The adapter, position and item are captured when the row is
 * bound, so position is the position at bind time.
 */
package faq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.modules.login.api.model.user.TelcoInfo;
import com.alsabex.selfcare.v2.faq.viewmodel.FaqViewModel;
import com.alsabex.selfcare.v2.numberSelection.MultiLineAdapter;

import app.helpcenter.SectionItem;

import java.util.Collection;
import java.util.Objects;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class SelectOnClickListener implements View.OnClickListener {
    public final int type;
    public final Object adapter;
    public final int position;
    public final Object item;

    public SelectOnClickListener(RecyclerView.Adapter adapter, int position, Object item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The casts follow type, so pairing a type with the wrong adapter or item class throws
        // ClassCastException on click.
        switch (this.type) {
            case 0:
                ExpandableAdapter expandableAdapter = (ExpandableAdapter) this.adapter;
                int i = this.position;
                SectionItem sectionItem = (SectionItem) this.item;
                Intrinsics.checkNotNullParameter(expandableAdapter, "this$0");
                Intrinsics.checkNotNullParameter(sectionItem, "$item");
                FaqViewModel faqViewModel = expandableAdapter.viewModel;
                long j = sectionItem.id;
                Collection collection = sectionItem.articleList;
                String str = sectionItem.text;
                Objects.requireNonNull(faqViewModel);
                Intrinsics.checkNotNullParameter(collection, "artList");
                Intrinsics.checkNotNullParameter(str, "sectionName");
                // An empty article list does nothing. Otherwise the row position and the articles
                // are emitted on the view model's subject, and the section id and name are sent to
                // analytics.
                if (!collection.isEmpty()) {
                    faqViewModel.sectionsWithIdSubject.onNext(new Pair(Integer.valueOf(i), collection));
                    faqViewModel.analytics.onSectionClicked(j, str);
                    return;
                }
                return;
            default:
                MultiLineAdapter multiLineAdapter = (MultiLineAdapter) this.adapter;
                int i3 = this.position;
                TelcoInfo telcoInfo = (TelcoInfo) this.item;
                int i4 = MultiLineAdapter.LAYOUT_TYPE;
                Intrinsics.checkNotNullParameter(multiLineAdapter, "this$0");
                Intrinsics.checkNotNullParameter(telcoInfo, "$item");
                // Both the previously selected row and the new one are refreshed, so the old row
                // redraws as unselected. For example, moving from 2 to 5 notifies 2 and then 5;
                // tapping the row that is already selected refreshes it twice.
                int i5 = multiLineAdapter.selectedPosition;
                multiLineAdapter.selectedPosition = i3;
                multiLineAdapter.notifyItemChanged(i5);
                multiLineAdapter.notifyItemChanged(multiLineAdapter.selectedPosition);
                MultiLineAdapter.OnLineSelectedListener onLineSelectedListener = multiLineAdapter.listener;
                // Without a registered listener, the selection changes only on screen.
                if (onLineSelectedListener != null) {
                    onLineSelectedListener.onLineSelected(telcoInfo);
                    return;
                }
                return;
        }
    }
}
