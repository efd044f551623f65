/*
 * An abstract data binding base for the pending bills layout that maps the layout's named views to
 * neutral role fields. The constructor passes the binding component, root and field count up to
 * ViewDataBinding and keeps seven of the views. inflate goes through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

/**
 * Base for the pending bills card: title, amount, message, an info icon and three buttons. The
 * separator passed in is not stored.
 */
public abstract class ActionButtonsBinding extends ViewDataBinding {
  public final Button tertiaryButton;
  public final ImageView iconImage;
  public final Button primaryButton;
  public final TextView footerText;
  public final TextView titleText;
  public final TextView messageText;
  public final Button secondaryButton;

  public ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cardSeparatorView, Button cvsBtn, ImageView faq, Button payByCreditCard,
      TextView payNowAmount, TextView payNowTitle, TextView pendingBillsMessage,
      Button updateCreditCard) {
    super(_bindingComponent, _root, _localFieldCount);
    // The mapping is by position: cvsBtn becomes tertiaryButton, faq becomes iconImage,
    // payByCreditCard becomes primaryButton, payNowAmount becomes footerText and payNowTitle
    // becomes titleText, so reordering the parameters changes which view fills each role.
    this.tertiaryButton = cvsBtn;
    this.iconImage = faq;
    this.primaryButton = payByCreditCard;
    this.footerText = payNowAmount;
    this.titleText = payNowTitle;
    this.messageText = pendingBillsMessage;
    this.secondaryButton = updateCreditCard;
  }

  /**
   * Inflates pending_card_bills_layout with no binding component; attachToRoot decides whether the
   * inflated view is added to root.
   */
  public static ActionButtonsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.pending_card_bills_layout, root,
        attachToRoot, null);
  }
}
