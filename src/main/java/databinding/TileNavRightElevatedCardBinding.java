/*
 * Holds a card's barrier, button, images, spacers and texts as passed to the public constructor.
 * It does no lookups of its own, and getRoot returns the card.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for quilt_comp_tile_nav_right_elevated_card; the adapter looks the views up and passes them in.
 */
public final class TileNavRightElevatedCardBinding implements ViewBinding {
  public final MaterialCardView rootView;
  /**
   * bar1 is a ConstraintLayout Barrier and sp1 and sp2 are Spaces, so these shape the layout
   * rather than show content.
   */
  public final Barrier bar1;
  public final Button btnAction;
  public final ImageView ivBadge;
  public final ImageView ivImage;
  public final ImageView ivNavArrow;
  public final Space sp1;
  public final Space sp2;
  public final TextView tvDate;
  public final TextView tvDesc;
  public final TextView tvMessage;
  public final TextView tvTitle;

  /**
   * Four TextViews and three ImageViews sit side by side in the parameter list, so swapped
   * arguments of the same type still compile. Each value is stored unchecked, nulls included.
   */
  public TileNavRightElevatedCardBinding(MaterialCardView rootView, Barrier bar1, Button btnAction, ImageView ivBadge, ImageView ivImage, ImageView ivNavArrow, Space sp1, Space sp2, TextView tvDate, TextView tvDesc, TextView tvMessage, TextView tvTitle) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.btnAction = btnAction;
    this.ivBadge = ivBadge;
    this.ivImage = ivImage;
    this.ivNavArrow = ivNavArrow;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
