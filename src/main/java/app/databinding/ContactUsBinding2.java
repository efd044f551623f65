/*
 * Abstract data-binding holder exposing three buttons, a container layout, and header and
 * description text views. A static inflate helper builds an instance from a layout resource.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContactUsBinding2
        extends ViewDataBinding
{

    public static final int ZERO;

    public final Button contactUsButton;

    public final Button submitButton;

    public final ConstraintLayout container;

    public final TextView headerText;

    public final Button contactButton;

    public final TextView descriptionText;

    static
    {
        ZERO = 0;
    }

    /**
     * Takes a toolbar view among its arguments but keeps only the buttons, the container and the
     * two text views as fields.
     */
    public ContactUsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               Button contactUsButton, Button submitButton, ConstraintLayout container,
                               TextView headerText, Button contactButton, View toolbar, TextView descriptionText)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactUsButton = contactUsButton;
        this.submitButton = submitButton;
        this.container = container;
        this.headerText = headerText;
        this.contactButton = contactButton;
        this.descriptionText = descriptionText;
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal with the intl_current_bills_item_footer layout
     * and no binding component; attachToRoot decides whether the inflated view is added to root.
     */
    public static ContactUsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.intl_current_bills_item_footer, root, attachToRoot, null);
    }
}
