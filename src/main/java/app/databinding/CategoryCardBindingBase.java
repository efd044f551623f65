/*
 * Base binding for a category card that keeps the root CardView and its label TextView, which is
 * the third view argument, as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryCardBindingBase extends ViewDataBinding {
    /**
     * Slot of the root view in the mapBindings array.
     */
    public static final int ROOT_INDEX = 0;

    public final CardView cardView;
    public final TextView categoryText;

    public CategoryCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.categoryText = textView;
    }
}
