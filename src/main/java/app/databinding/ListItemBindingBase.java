/*
 * Base binding for a list item layout that exposes an icon and four text views, taken in
 * constructor order, and inflates R.layout.layout_up_coming_bill_amount.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBindingBase extends ViewDataBinding {
    /**
     * Slot of the root view in the mapBindings array.
     */
    public static final int ROOT_INDEX = 0;

    public final TextView titleText;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView valueText;

    public ListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, ImageView imageView, TextView textView2, TextView textView3, TextView textView4, RecyclerView recyclerView, RelativeLayout relativeLayout, TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = textView;
        this.iconView = imageView;
        this.subtitleText = textView2;
        this.detailText = textView3;
        this.valueText = textView4;
    }

    /**
     * Inflates with no binding component. The binding the library creates for that layout is cast
     * to this type, so it must be a subclass of it.
     */
    public static ListItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_up_coming_bill_amount, root, attachToRoot, null);
    }
}
