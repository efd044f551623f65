/*
 * Base binding that exposes two buttons, an icon and three text views of a row layout, and
 * inflates that layout through the data binding library.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBindingBase extends ViewDataBinding {
    /**
     * Slot of the root view in the array that mapBindings builds.
     */
    public static final int ROOT_INDEX = 0;

    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    public ButtonRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View view, Button button, Button button2, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.detailText = textView3;
    }

    /**
     * Inflates R.layout.intl_bills_pay_now_item with no binding component. The binding created for
     * that layout is cast to this type, so the layout must map to a subclass of it.
     */
    public static ButtonRowBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.intl_bills_pay_now_item, root, attachToRoot, null);
    }
}
