/*
 * Declares the fields a data binding for a card with one text exposes, and inflates
 * intl_help_tickets through the data binding library, returning whatever binding class that layout
 * maps to, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

/**
 * Base for a card holding one description text.
 */
public abstract class CardTextBinding extends ViewDataBinding {
  public final CardView cardView;
  public final TextView contentText;

  public CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.contentText = contentText;
  }

  /**
   * The library's generic result is cast here, so if the layout's generated binding is not a
   * CardTextBinding this method throws ClassCastException; no binding component is supplied.
   */
  public static CardTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.intl_help_tickets, root,
        attachToRoot, null);
  }
}
