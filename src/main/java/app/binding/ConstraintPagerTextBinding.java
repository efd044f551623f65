/*
 * Holds a ConstraintLayout root with a TextView and a ViewPager2; the constructor takes the text
 * before the pager, unlike the field order, and getRoot returns the root layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

public final class ConstraintPagerTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView textView;

  public ConstraintPagerTextBinding(@NonNull ConstraintLayout root, @NonNull TextView textView,
      @NonNull ViewPager2 pager) {
    this.root = root;
    this.pager = pager;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
