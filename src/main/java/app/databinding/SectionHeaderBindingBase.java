/*
 * Base binding for a header layout that keeps the ConstraintLayout argument, which is the root in
 * its subclass, as rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SectionHeaderBindingBase extends ViewDataBinding {
    /**
     * Slot of the root view in the mapBindings array.
     */
    public static final int ROOT_INDEX = 0;

    public final ConstraintLayout rootLayout;

    public SectionHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = constraintLayout;
    }
}
