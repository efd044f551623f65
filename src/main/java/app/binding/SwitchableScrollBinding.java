/*
 * Serves two layouts with one class: one constructor takes a NestedScrollView root with a Button
 * footer, and the other takes a LinearLayout root with a CardView footer. Each constructor records
 * which form it got in mode, and getRoot uses mode to cast content back to the right type. bind
 * builds only the scroll-view form.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pk.com.onic.R;

public final class SwitchableScrollBinding implements ViewBinding {
  /**
   * Typed as Object because it holds either a LinearLayout or a NestedScrollView; mode says which.
   */
  public final Object content;

  /**
   * Either the Button or the CardView, depending on the constructor, so callers must check mode
   * before casting.
   */
  public final Object footer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  // 0: LinearLayout root, 1: NestedScrollView root
  public final int mode;

  public SwitchableScrollBinding(@NonNull NestedScrollView nestedScrollView,
      @NonNull Button addMoreButton, @NonNull ImageView highlightIcon,
      @NonNull RecyclerView highlightRecycler, @NonNull TextView testTitle,
      @NonNull TextView testDesc) {
    // Setting mode to 1 makes getRoot take the default branch and cast content to
    // NestedScrollView.
    this.mode = 1;
    this.content = nestedScrollView;
    this.footer = addMoreButton;
    this.icon = highlightIcon;
    this.recycler = highlightRecycler;
    // testTitle becomes title and testDesc becomes subtitle.
    this.title = testTitle;
    this.subtitle = testDesc;
  }

  public SwitchableScrollBinding(@NonNull LinearLayout content, @NonNull TextView title,
      @NonNull RecyclerView recycler, @NonNull CardView footer, @NonNull ImageView icon,
      @NonNull TextView subtitle) {
    // mode 0 selects the LinearLayout cast in getRoot.
    this.mode = 0;
    this.content = content;
    this.title = title;
    this.recycler = recycler;
    this.footer = footer;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (mode) {
      case 0:
      return (LinearLayout) content;
      default:
      return (NestedScrollView) content;
    }
  }

  /**
   * Binds the bottom sheet form: a scroll view root with a title, a description, an icon, a list
   * and an add-more button.
   */
  @NonNull
  public static SwitchableScrollBinding bind(@NonNull View rootView) {
    return new SwitchableScrollBinding((NestedScrollView) rootView,
        RequiredViews.find(rootView, R.id.addMoreButton),
        RequiredViews.find(rootView, R.id.highlightIcon),
        RequiredViews.find(rootView, R.id.highlightRecycler),
        RequiredViews.find(rootView, R.id.testTitle),
        RequiredViews.find(rootView, R.id.testDesc));
  }
}
