/*
 * Resolves the card image, title, card number text and nav arrow by id once, when bind wraps an
 * inflated root, and keeps them in final fields so later access needs no lookups.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_tile_credit_card.
 */
public final class CreditCardTileBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView ivCard;
  public final TextView tvTitle;
  public final TextView tvCardNo;
  public final ImageView ivNavArrow;

  private CreditCardTileBinding(View root) {
    // A root that is not a LinearLayout throws ClassCastException here.
    rootView = (LinearLayout) root;
    ivCard = RequiredViews.find(root, R.id.ivCard);
    tvTitle = RequiredViews.find(root, R.id.tvTitle);
    tvCardNo = RequiredViews.find(root, R.id.tvCardNo);
    ivNavArrow = RequiredViews.find(root, R.id.ivNavArrow);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CreditCardTileBinding bind(View rootView) {
    return new CreditCardTileBinding(rootView);
  }
}
