/*
 * Binds a constraint-layout root that holds three images, a second constraint layout, a progress
 * bar and three texts, plus a barrier and a space. bind resolves all ten children by id, and the
 * constructor stores the root and eight of those children as fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class ConstraintWithProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * A different object from rootView even though both are ConstraintLayout, so take care to change
   * the one intended.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * Progress indicator whose value or visibility callers set; nothing in this binding changes it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public ConstraintWithProgressBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ConstraintLayout innerLayout, @NonNull ProgressBar progressBar,
      @NonNull Space space, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.innerLayout = innerLayout;
    this.progressBar = progressBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintWithProgressBinding bind(@NonNull View rootView) {
    // Ten lookups follow the cast, in the exact order of the constructor's parameters from barrier
    // to thirdText; because three ImageViews and three TextViews sit side by side, reordering ids
    // of the same type would still compile but bind the wrong views.
    return new ConstraintWithProgressBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.barrier),
        RequiredViews.find(rootView, R.id.firstImage),
        RequiredViews.find(rootView, R.id.secondImage),
        RequiredViews.find(rootView, R.id.thirdImage),
        RequiredViews.find(rootView, R.id.innerLayout),
        RequiredViews.find(rootView, R.id.progressBar),
        RequiredViews.find(rootView, R.id.space),
        RequiredViews.find(rootView, R.id.firstText),
        RequiredViews.find(rootView, R.id.secondText),
        RequiredViews.find(rootView, R.id.thirdText));
  }
}
