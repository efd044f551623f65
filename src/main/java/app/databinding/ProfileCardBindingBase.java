/*
 * Base binding for an item card that exposes an icon, two ConstraintLayout sections, a
 * MaterialCardView and twenty-two text views as public final fields, and inflates
 * R.layout.item_cdr_usage. The text arguments are not stored in order. The country, from and to
 * pairs are pulled out of the sequence, and the remaining sixteen fill the generic fields in
 * ascending argument order.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ProfileCardBindingBase extends ViewDataBinding {
    /**
     * Slot of the root view in the mapBindings array.
     */
    public static final int ROOT_INDEX = 0;

    public final ImageView iconView;
    public final ConstraintLayout topCard;
    public final ConstraintLayout bottomCard;
    public final MaterialCardView cardView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView noteText;
    public final TextView footerText;
    public final TextView extraText;
    public final TextView hintText;
    public final TextView balanceText;
    public final TextView totalText;
    public final TextView taxText;
    public final TextView discountText;
    public final TextView feeText;
    public final TextView textViewCountry;
    public final TextView textViewCountryValue;
    public final TextView textViewFrom;
    public final TextView textViewFromValue;
    public final TextView textViewTo;
    public final TextView textViewToValue;

    /**
     * Every text argument is kept; 1, 2, 4, 8, 12 and 17 are the country, from and to labels and
     * values.
     */
    public ProfileCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, MaterialCardView materialCardView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = imageView;
        // topCard and bottomCard are the first and second ConstraintLayout arguments.
        this.topCard = constraintLayout;
        this.bottomCard = constraintLayout2;
        this.cardView = materialCardView;
        // Worked order: argument 3 is titleText, 5 subtitleText, 6 labelText, 7 valueText, 9
        // amountText, 10 dateText, 11 statusText, 13 noteText, 14 footerText, 15 extraText and 16
        // hintText. Arguments 18 through 22 are balance, total, tax, discount and fee.
        this.titleText = textView3;
        this.subtitleText = textView5;
        this.labelText = textView6;
        this.valueText = textView7;
        this.amountText = textView9;
        this.dateText = textView10;
        this.statusText = textView11;
        this.noteText = textView13;
        this.footerText = textView14;
        this.extraText = textView15;
        this.hintText = textView16;
        this.balanceText = textView18;
        this.totalText = textView19;
        this.taxText = textView20;
        this.discountText = textView21;
        this.feeText = textView22;
        this.textViewCountry = textView;
        this.textViewCountryValue = textView2;
        this.textViewFrom = textView4;
        this.textViewFromValue = textView8;
        this.textViewTo = textView12;
        this.textViewToValue = textView17;
    }

    /**
     * Inflates R.layout.item_cdr_usage with no binding component. The layout's binding is cast to
     * this type, so it must be a subclass of it.
     */
    public static ProfileCardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_cdr_usage, root, attachToRoot, null);
    }
}
