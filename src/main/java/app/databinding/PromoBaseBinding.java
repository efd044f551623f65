/*
 * Abstract data-binding holder for the promo code screen. A subclass maps views from
 * fragment_promo_code and passes them to the constructor, and bind attaches a binding to a view
 * already inflated from that layout.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class PromoBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final Button btnFooter;

  public final EditText etPromoCode;

  public final ConstraintLayout footer;

  public final Group groupPromos;

  public final RecyclerView rvPromos;

  public final TextView tvAvailablePromoCodes;

  public final TextView tvInvalidPromoCode;

  public final MaterialButton btnAdd;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * buttonLayout, guideline and topLayout are accepted but not stored, so only eight of the eleven
   * views become fields.
   */
  public PromoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, RelativeLayout buttonLayout, EditText inputField,
      ConstraintLayout rootLayout, Group group, Guideline guideline, LinearLayout topLayout,
      RecyclerView recyclerView, TextView title, TextView subtitle, MaterialButton actionButton) {
    // The title and subtitle parameters are stored as tvAvailablePromoCodes and tvInvalidPromoCode. The
    // constructor's order, with rootLayout before group, is what subclasses must follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFooter = button;
    this.etPromoCode = inputField;
    // footer is the ConstraintLayout argument named rootLayout, not the binding's root, which the
    // superclass holds through _root.
    this.footer = rootLayout;
    this.groupPromos = group;
    this.rvPromos = recyclerView;
    this.tvAvailablePromoCodes = title;
    this.tvInvalidPromoCode = subtitle;
    this.btnAdd = actionButton;
  }

  public static PromoBaseBinding bind(View view) {
    // Binds with a null component, and the cast narrows the library's result for
    // fragment_promo_code to this type.
    return (PromoBaseBinding) ViewDataBinding.bind(null, view, R.layout.fragment_promo_code);
  }
}
