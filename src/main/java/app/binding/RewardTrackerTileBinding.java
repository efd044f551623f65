/*
 * Holds the views of a reward tracker tile: a badge of type HeartBeatImageView, a card, a progress
 * bar, and title and subtitle text. The public constructor stores what the caller passes, with no
 * lookup or check, and getRoot hands back the constraint root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alsabex.commonui.views.HeartBeatImageView;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for quilt_comp_tile_reward_tracker.
 */
public final class RewardTrackerTileBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final HeartBeatImageView badge;
  public final MaterialCardView cardView;
  public final ProgressBar progressBar;
  public final TextView subtitle;
  public final TextView title;

  /**
   * The views arrive already found, so a null passed here stays in its field and fails only when
   * it is used.
   */
  public RewardTrackerTileBinding(ConstraintLayout rootView, HeartBeatImageView badge, MaterialCardView cardView, ProgressBar progressBar, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
