/*
 * Binds one boost add-on to a recycled list row. getView finds or creates a BoostItemViewHolder,
 * then builds the row's main label, subtitle, price text and price colour from the
 * BoostAddonModel. getView reads the context, settings, boost and itemListener given to the
 * constructor. A BoostTapAction built from this item carries a tap back to itemListener. Disabled
 * boosts keep their text, but their row is disabled and the overlay is shown.
 */
package com.alsabex.selfcare.ui.dialog.boost;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.help.MixedClickListener;
import listing.BaseListItem;
import app.tracking.AddonsProvider;
import app.ui.AppHelpers;
import app.ui.PriceFormatter;

import com.alsabex.api.model.account.AddonType;
import com.alsabex.api.model.account.BoostAddonComboModel;
import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.UnitType;

import pk.com.onic.R;

import java.util.List;

public class BoostListItem extends BaseListItem {
    public Context context;
    public AddonsProvider settings;
    public BoostAddonModel boost;
    public BoostPurchaseDialog.BoostItemListener itemListener;

    /**
     * Holder of the row bound most recently. getView replaces it on each call, so it belongs to
     * whichever view was bound last.
     */
    public BoostItemViewHolder holder;

    public BoostListItem(final Context context, final AddonsProvider settings,
                         final BoostAddonModel boost, final BoostPurchaseDialog.BoostItemListener itemListener) {
        this.context = context;
        this.settings = settings;
        this.boost = boost;
        this.itemListener = itemListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.boost_dialog_list_item;
    }

    @Override
    public View getView(View view, LayoutInflater inflater, ViewGroup viewGroup) {
        // A new row is inflated once and its holder is stored as the view tag. A recycled row
        // hands back that holder, so the tag must always be a BoostItemViewHolder.
        if (view == null) {
            view = inflater.inflate(R.layout.boost_dialog_list_item, viewGroup, false);
            holder = new BoostItemViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (BoostItemViewHolder) view.getTag();
        }
        final Context context = this.context;
        final BoostAddonModel boost = this.boost;
        final AddonsProvider settings = this.settings;
        // The action reads itemListener and boost from this item when it runs, not at this point.
        final BoostTapAction action = new BoostTapAction(this);
        // A null boost counts as not enabled; the null check below leaves its row empty.
        final boolean enabled = boost != null && !boost.isDisabled();
        final View container = holder.container;
        final TextView button = holder.button;
        final TextView subtitle = holder.subtitle;
        final TextView price = holder.price;
        final FrameLayout overlay = holder.overlay;

        if (boost != null) {
            String priceText = "";
            int priceColor = R.color.circlesText_02;
            // Free boosts take the place of the price. A freeBoostList of 3 entries gives "3 "
            // plus the free string, shown in green, and sets finalFreeCount to 3. A null or empty
            // list gives the formatted price in the default colour.
            int finalFreeCount = 0;
            final List<String> freebiesList = boost.freeBoostList;
            if (!AppHelpers.isNullOrEmpty(freebiesList)) {
                final int freeCount = freebiesList.size();
                priceText = freeCount + " " + context.getString(R.string.free);
                priceColor = R.color.green;
                finalFreeCount = freeCount;
            } else {
                priceText = PriceFormatter.formatPrice(boost.getPrice(), true);
            }

            String buttonText = "";
            if (boost.isUnlimited()) {
                buttonText = context.getString(R.string.boost_unlimited_title);
                // The daily postfix is added only to a paid price. With freebies the text stays
                // the free count; without them it becomes the price plus the postfix.
                if (finalFreeCount <= 0) {
                    priceText += context.getString(R.string.daily_postfix);
                }
            } else {
                double usageValue = boost.getValue();
                UnitType unitType = boost.getUnitType();
                // For boosts that are not unlimited, the label is the formatted value and unit,
                // upper-cased. The third argument is false only for SMS units.
                buttonText = PriceFormatter.formatUsage(
                        usageValue, unitType, unitType != UnitType.sms).toUpperCase();
            }

            String subtitleText = "";
            final List<BoostAddonComboModel> comboList = boost.boostComboList;
            // The first combo entry replaces the main label, even the unlimited title. Each later
            // entry adds a line with the free string and its usage. For combos A, B and C, the
            // label is A's usage and the subtitle has two lines, one for B and one for C.
            if (!AppHelpers.isNullOrEmpty(comboList)) {
                int comboIndex = 0;
                for (final BoostAddonComboModel comboModel : comboList) {
                    final String usage = PriceFormatter.formatUsage(comboModel.getValue(), comboModel.getUnitType(), true);
                    if (comboIndex == 0) {
                        buttonText = usage;
                    } else {
                        if (!TextUtils.isEmpty(subtitleText)) {
                            subtitleText += "\n";
                        }
                        subtitleText += context.getString(R.string.free) + " " + usage;
                    }
                    comboIndex++;
                }
            }

            button.setText(buttonText);
            // The boost is stored as the button's tag, and the button is passed to the click
            // listener below.
            button.setTag(boost);

            // for call only
            if (AddonType.calls == boost.getAddonType()) {
                subtitleText = boost.getSubTitle();
            }

            if (!TextUtils.isEmpty(subtitleText)) {
                subtitle.setText(subtitleText);
                subtitle.setVisibility(View.VISIBLE);
            } else {
                subtitle.setVisibility(View.GONE);
            }

            price.setText(priceText);
            price.setTextColor(ContextCompat.getColor(context, priceColor));

            // A new listener is set on every bind, so a recycled row never keeps the previous
            // boost's action.
            container.setOnClickListener(new MixedClickListener(button, settings, action, 1));
            container.setEnabled(enabled);

            // The overlay follows isDisabled directly, which matches the disabled container set
            // just above.
            overlay.setVisibility(boost.isDisabled() ? View.VISIBLE : View.GONE);
        }

        return view;
    }

    /**
     * Looks up the row's views once per inflated row and sets the AppHelpers Roboto typeface on
     * the label. getView reads these fields on every bind.
     */
    public class BoostItemViewHolder {
        public final View container;
        public final TextView button;
        public final TextView subtitle;
        public final TextView price;
        public final FrameLayout overlay;

        public BoostItemViewHolder(final View view) {
            container = view.findViewById(R.id.boost_dialog_list_item_container);
            button = (TextView) view.findViewById(R.id.boost_dialog_list_item_btn);
            subtitle = (TextView) view.findViewById(R.id.boost_dialog_list_item_subtitle);
            price = (TextView) view.findViewById(R.id.boost_price);
            button.setTypeface(AppHelpers.getRobotoTypeface(true));

            overlay = (FrameLayout) view.findViewById(R.id.boost_dialog_list_item_overlay);
        }
    }
}
