/*
 * Abstract data-binding holder for a dialog with a title, a subtitle, an inner card showing a FAQ
 * title and description, and positive and negative buttons. A static inflate creates it from the
 * fragment_dialog_cut_off_time layout.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FaqDialogBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public final Button negativeButton;

  public final Button positiveButton;

  public final CardView faqContainer;

  public final TextView faqDescription;

  public final TextView faqTitle;

  public final TextView subtitle;

  public final TextView title;

  /**
   * Stores every view it receives; the subclass supplies them from its bindings array in this
   * parameter order.
   */
  public FaqDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button negativeButton, Button positiveButton,
      CardView faqContainer, TextView faqDescription, TextView faqTitle,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.faqContainer = faqContainer;
    this.faqDescription = faqDescription;
    this.faqTitle = faqTitle;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Delegates to inflateInternal with the layout id above and a null component; attachToRoot
   * decides whether the inflated view is added to root.
   */
  public static FaqDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_cut_off_time, root, attachToRoot, null);
  }
}
