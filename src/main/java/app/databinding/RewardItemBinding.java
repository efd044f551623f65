/*
 * Plain view binding for one reward tile. inflate inflates item_reward, optionally adds it to the
 * parent, then looks up eleven required child views by id and builds the binding. The first
 * missing view stops the lookup and is reported by resource name in a NullPointerException. The
 * constructor keeps each view under its id-based name and again under an alias, so both names
 * refer to the same view object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import pk.com.onic.R;
import androidx.viewbinding.ViewBinding;

public final class RewardItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView btnRedeem;

  public final ImageView imgReward;

  public final MaterialCardView manageTile;

  public final View overlayView;

  public final TextView tvCount;

  public final TextView tvRedemptionStatus;

  public final TextView tvRewardGrant;

  public final TextView tvRewardSummary;

  public final TextView tvRewardTitle;

  public final TextView tvViewDetail;

  /** The names the reward list adapters use for the views above. */
  public final MaterialCardView tileCard;

  public final TextView rewardTitle;

  public final TextView rewardSummary;

  public final TextView rewardGrant;

  public final TextView redemptionStatus;

  public final TextView viewDetail;

  public final TextView count;

  public final ImageView rewardImage;

  public RewardItemBinding(LinearLayout rootView, TextView btnRedeem,
      ImageView imgReward, MaterialCardView manageTile,
      View overlayView, FrameLayout redemptionSection, TextView tvCount,
      TextView tvRedemptionStatus, TextView tvRewardGrant,
      TextView tvRewardSummary, TextView tvRewardTitle,
      TextView tvViewDetail) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.imgReward = imgReward;
    this.manageTile = manageTile;
    this.overlayView = overlayView;
    this.tvCount = tvCount;
    this.tvRedemptionStatus = tvRedemptionStatus;
    this.tvRewardGrant = tvRewardGrant;
    this.tvRewardSummary = tvRewardSummary;
    this.tvRewardTitle = tvRewardTitle;
    this.tvViewDetail = tvViewDetail;
    // The aliases are assigned from the same parameters, so setting text through rewardTitle or
    // tvRewardTitle changes the same view.
    this.tileCard = manageTile;
    this.rewardTitle = tvRewardTitle;
    this.rewardSummary = tvRewardSummary;
    this.rewardGrant = tvRewardGrant;
    this.redemptionStatus = tvRedemptionStatus;
    this.viewDetail = tvViewDetail;
    this.count = tvCount;
    this.rewardImage = imgReward;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RewardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply only layout params. The returned
    // root is then the layout's own root, which the binding needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    // Adding the view afterwards has the same effect as attaching during inflate. With
    // attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id being searched, so after a break it names exactly the view that was not found.
    int id;
    // Any lookup that returns null breaks out of this block to the throw below; the normal path
    // returns from inside it.
    missingId: {
      // The id is set before each lookup, so a failure here reports btn_redeem.
      id = R.id.btn_redeem;
      TextView btnRedeem = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btn_redeem);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.imgReward;
      ImageView imgReward = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.imgReward);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.manageTile;
      MaterialCardView manageTile = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(root,
          R.id.manageTile);
      if (manageTile == null) {
        break missingId;
      }

      id = R.id.overlayView;
      // Kept as a plain View, so no cast is needed.
      View overlayView = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.overlayView);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.redemption_section;
      FrameLayout redemptionSection = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root,
          R.id.redemption_section);
      if (redemptionSection == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvRedemptionStatus;
      TextView tvRedemptionStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root,
          R.id.tvRedemptionStatus);
      if (tvRedemptionStatus == null) {
        break missingId;
      }

      id = R.id.tvRewardGrant;
      TextView tvRewardGrant = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvRewardGrant);
      if (tvRewardGrant == null) {
        break missingId;
      }

      id = R.id.tvRewardSummary;
      TextView tvRewardSummary = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root,
          R.id.tvRewardSummary);
      if (tvRewardSummary == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      TextView tvRewardTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvRewardTitle);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_view_detail);
      if (tvViewDetail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new RewardItemBinding((LinearLayout) root, btnRedeem, imgReward, manageTile,
          overlayView, redemptionSection, tvCount, tvRedemptionStatus, tvRewardGrant,
          tvRewardSummary, tvRewardTitle, tvViewDetail);
    }
    // getResourceName gives the full resource name of the missing id, which ties the message to
    // the layout entry.
    String missingId = root.getResources().getResourceName(id);
    // Callers see a NullPointerException for any layout that lacks one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
