/*
 * Resolves the payment option dialog's views, from the title texts and info banner through the
 * card list and FAQ list to the continue button and footer, into final fields. Callers either bind
 * an existing root or let inflate create one from dialog_payment_option; both paths end in the
 * private constructor, which runs every lookup once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

/**
 * View binding for dialog_payment_option.
 */
public final class DialogPaymentOptionBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView tvTitle;
  public final TextView tvSubTitle;
  public final MaterialCardView cardViewInfoBanner;
  public final LinearLayout infoBannerContainer;
  public final ImageView ivBannerIcon;
  public final TextView tvBannerInfoTitle;
  public final RecyclerView rvCardList;
  public final TextView tvFaq;
  public final RecyclerView rvFaq;
  public final MaterialButton btnContinuePayment;
  public final TextView tvFooter;

  /**
   * A root that is not a LinearLayout fails the cast with ClassCastException before any lookup;
   * the banner card, its container and its icon are each looked up separately.
   */
  private DialogPaymentOptionBinding(View root) {
    rootView = (LinearLayout) root;
    tvTitle = RequiredViews.find(root, R.id.tvTitle);
    tvSubTitle = RequiredViews.find(root, R.id.tvSubTitle);
    cardViewInfoBanner = RequiredViews.find(root, R.id.cardViewInfoBanner);
    infoBannerContainer = RequiredViews.find(root, R.id.infoBannerContainer);
    ivBannerIcon = RequiredViews.find(root, R.id.ivBannerIcon);
    tvBannerInfoTitle = RequiredViews.find(root, R.id.tvBannerInfoTitle);
    rvCardList = RequiredViews.find(root, R.id.rvCardList);
    tvFaq = RequiredViews.find(root, R.id.tvFaq);
    rvFaq = RequiredViews.find(root, R.id.rvFaq);
    btnContinuePayment = RequiredViews.find(root, R.id.btnContinuePayment);
    tvFooter = RequiredViews.find(root, R.id.tvFooter);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogPaymentOptionBinding bind(View rootView) {
    return new DialogPaymentOptionBinding(rootView);
  }

  /**
   * Inflating against parent with attach set to false lets the root take layout params from parent
   * without being added; addView then attaches it only when asked. With attachToParent true,
   * parent must not be null, since addView is called on it.
   */
  public static DialogPaymentOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
