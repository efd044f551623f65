/*
 * Abstract base for an instant item row that keeps its add and icon images and its title,
 * description and expiry texts in final fields. Subclasses find the views and pass them in
 * together with the binding component, root and local field count, which go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InstantItemBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView ivAdd;

  public final ImageView ivIcon;

  public final TextView tvDesc;

  public final TextView tvExpiry;

  public final TextView tvTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  public InstantItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout instantTitleItem, ImageView ivAdd, ImageView ivIcon, TextView tvDesc,
      TextView tvExpiry, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvExpiry = tvExpiry;
    this.tvTitle = tvTitle;
  }
}
