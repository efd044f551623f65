/*
 * View-binding holder for a layout with a RelativeLayout root. Of the error image, texts, refresh
 * views and base layout passed to the constructor, it keeps only the root and llBaseLayout.
 * getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RefreshLayoutBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout llBaseLayout;

  public RefreshLayoutBinding(RelativeLayout rootView, ImageView errorImageView,
      TextView errorTextView, TextView errorTextViewBody,
      TextView errorTextViewFooter, TextView fragmentBaseLayoutRefresh,
      RelativeLayout fragmentBaseLayoutRefreshContainer,
      RelativeLayout llBaseLayout) {
    this.rootView = rootView;
    this.llBaseLayout = llBaseLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
