/*
 * Base binding for a contact support card that exposes the CardView itself along with a title and
 * a subtitle. inflate builds it from faq_contact_us_item, and all three references are set once in
 * the constructor.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SupportCardBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final CardView cardView;

  public final TextView subtitle;

  public final TextView title;

  public SupportCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * attachToRoot decides whether the inflated card is added to root.
   */
  public static SupportCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.faq_contact_us_item, root, attachToRoot, null);
  }
}
