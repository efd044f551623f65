/*
 * One click listener serving two unrelated views, chosen by kind. Kind 0 reports a contact-us help
 * item and its current position to the help adapter's onItemClick. Any other kind reads the boost
 * add-on stored in a text view's tag, records a boost click for that add-on id, and then runs a
 * purchase action.
 */
package app.help;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tracking.AddonsProvider;

import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.model.HelpSectionItems;

import kotlin.jvm.internal.Intrinsics;

public final class MixedClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * What first, second and third hold depends on kind: for 0 they are the adapter, the item and
     * the view holder; otherwise they are a TextView, an AddonsProvider and a Runnable.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MixedClickListener(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            RecyclerView.ViewHolder contactUsViewHolder = (HelpAdapter.ContactUsViewHolder) this.third;
            HelpAdapter helpAdapter = (HelpAdapter) this.first;
            HelpSectionItems helpSectionItems = (HelpSectionItems) this.second;
            Intrinsics.checkNotNullParameter(helpAdapter, "this$0");
            Intrinsics.checkNotNullParameter(helpSectionItems, "$item");
            Intrinsics.checkNotNullParameter(contactUsViewHolder, "this$1");
            helpAdapter.getOnItemClick().invoke(helpSectionItems, contactUsViewHolder.getBindingAdapterPosition());
            return;
        }
        TextView tvOfferDescription = (TextView) this.first;
        AddonsProvider addonsProvider = (AddonsProvider) this.second;
        Runnable purchaseBoostings = (Runnable) this.third;

        // The TextView's tag must hold a BoostAddonModel, or the cast fails. The click is recorded
        // before purchaseBoostings runs.
        String addonId = ((BoostAddonModel) tvOfferDescription.getTag()).getAddonId();
        addonsProvider.getAddons().trackBoostClick(addonId, ViewIdentifierType.boost.name());
        purchaseBoostings.run();
    }
}
