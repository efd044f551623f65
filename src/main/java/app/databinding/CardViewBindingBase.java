/*
 * Base binding for a card layout that keeps the CardView passed to its constructor as a public
 * field for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardViewBindingBase extends ViewDataBinding {
    public final CardView cardView;

    public CardViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView imageView, TextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
