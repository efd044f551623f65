/*
 * Abstract data-binding holder for an allowance row. A subclass maps the inflated views and passes
 * the card and text view to the constructor, and inflate builds the row from
 * item_product_allowance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import pk.com.onic.R;

public abstract class AllowanceItemBaseBinding extends ViewDataBinding {
  public final MaterialCardView card;

  public final TextView textView;

  /**
   * layoutAllowanceItem is accepted but not stored, so only card and textView become fields.
   */
  public AllowanceItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, LinearLayoutCompat layoutAllowanceItem, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.textView = textView;
  }

  public static AllowanceItemBaseBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // With a null parent and no attach, the row gets no layout params from a parent, and the
    // caller has to add it to a container itself.
    return (AllowanceItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_allowance, null, false, null);
  }
}
