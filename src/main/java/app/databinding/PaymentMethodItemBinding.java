/*
 * View-binding holder for a payment-method list item. inflate builds the item layout, looks up ten
 * required child views by id in a fixed order and stores them, wrapping the pill view in its own
 * LoyaltyBannerBinding. The first id that cannot be found stops the lookups and is reported by
 * resource name in a NullPointerException. getRoot returns the ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.LoyaltyBannerBinding;
import pk.com.onic.R;

public final class PaymentMethodItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView cardTitle;

  public final CardView cardViewContainer;

  public final LinearLayout itemRowClickContainer;

  public final LinearLayout itemRowContainer;

  public final ImageView ivArrow;

  public final ImageView ivPaymentLogo;

  public final LinearLayout llCardDetailContainer;

  /**
   * Kept as the nested binding built from the pill view, not as the raw view.
   */
  public final LoyaltyBannerBinding loyaltyBannerPill;

  public final RecyclerView rvCardList;

  public final TextView tvCardDetail;

  public PaymentMethodItemBinding(ConstraintLayout rootView, TextView cardTitle,
      CardView cardViewContainer, LinearLayout itemRowClickContainer,
      LinearLayout itemRowContainer, ImageView ivArrow,
      ImageView ivPaymentLogo, LinearLayout llCardDetailContainer,
      LoyaltyBannerBinding loyaltyBannerPill, RecyclerView rvCardList,
      TextView tvCardDetail) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.cardViewContainer = cardViewContainer;
    this.itemRowClickContainer = itemRowClickContainer;
    this.itemRowContainer = itemRowContainer;
    this.ivArrow = ivArrow;
    this.ivPaymentLogo = ivPaymentLogo;
    this.llCardDetailContainer = llCardDetailContainer;
    this.loyaltyBannerPill = loyaltyBannerPill;
    this.rvCardList = rvCardList;
    this.tvCardDetail = tvCardDetail;
  }

  /**
   * Callers must pass a non-null parent when attachToParent is true, since addView is called on
   * it.
   */
  public static PaymentMethodItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If parent is given, it still supplies layout params to the root,
    // per LayoutInflater's rules.
    View rootView = inflater.inflate(R.layout.item_layout_tokenisation_easypaisa_payment_method, parent, false);
    // Attaches before the lookups, so an exception for a missing view still leaves the inflated
    // root inside parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still holding the id being searched. For example, if
    // cardTitle, cardViewContainer and both row containers are found but iv_arrow is not, id
    // equals R.id.iv_arrow at the throw.
    missingId: {
      id = R.id.cardTitle;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches.
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.cardViewContainer;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.itemRowClickContainer;
      LinearLayout itemRowClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemRowClickContainer == null) {
        break missingId;
      }

      id = R.id.itemRowContainer;
      LinearLayout itemRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemRowContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_payment_logo;
      ImageView ivPaymentLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentLogo == null) {
        break missingId;
      }

      id = R.id.ll_card_detail_container;
      LinearLayout llCardDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCardDetailContainer == null) {
        break missingId;
      }

      id = R.id.loyalty_banner_pill;
      // Looked up as a plain View because only its binding is kept; LoyaltyBannerBinding.bind
      // receives it next.
      View loyaltyBannerPill = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBannerPill == null) {
        break missingId;
      }
      LoyaltyBannerBinding binding_loyaltyBannerPill = LoyaltyBannerBinding.bind(loyaltyBannerPill);

      id = R.id.rvCardList;
      RecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardList == null) {
        break missingId;
      }

      id = R.id.tv_card_detail;
      TextView tvCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDetail == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout.
      return new PaymentMethodItemBinding((ConstraintLayout) rootView, cardTitle, cardViewContainer,
          itemRowClickContainer, itemRowContainer, ivArrow, ivPaymentLogo, llCardDetailContainer,
          binding_loyaltyBannerPill, rvCardList, tvCardDetail);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
