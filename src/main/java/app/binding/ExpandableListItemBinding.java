/*
 * Unlike the bindings that find their own views, this one only stores the views handed to its
 * public constructor and exposes them as final fields. It does no lookup and no null check, so
 * whatever the caller passes, including null, is what later readers get.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding for quilt_comp_list_item_expandable; the delegate looks the views up and passes them in.
 */
public final class ExpandableListItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final View divider;
  public final RecyclerView fullRecycler;
  public final ImageView imgViewSectionExpander;
  public final ImageView ivAutoRenewal;
  public final ImageView ivPaymentLogo;
  public final SwitchMaterial subscriptionToggle;
  public final TextView subscriptionTxt;
  public final TextView subtitle;
  public final TextView title;
  public final LinearLayout titleContainer;
  public final LinearLayout toggleContainer;

  /**
   * Three ImageView, two TextView and two LinearLayout parameters share a type, so swapping two of
   * them compiles and silently binds the wrong view. Keep the argument order matched to the
   * parameter names.
   */
  public ExpandableListItemBinding(ConstraintLayout rootView, View divider, RecyclerView fullRecycler, ImageView imgViewSectionExpander, ImageView ivAutoRenewal, ImageView ivPaymentLogo, SwitchMaterial subscriptionToggle, TextView subscriptionTxt, TextView subtitle, TextView title, LinearLayout titleContainer, LinearLayout toggleContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.fullRecycler = fullRecycler;
    this.imgViewSectionExpander = imgViewSectionExpander;
    this.ivAutoRenewal = ivAutoRenewal;
    this.ivPaymentLogo = ivPaymentLogo;
    this.subscriptionToggle = subscriptionToggle;
    this.subscriptionTxt = subscriptionTxt;
    this.subtitle = subtitle;
    this.title = title;
    this.titleContainer = titleContainer;
    this.toggleContainer = toggleContainer;
  }

  /**
   * rootView is whichever ConstraintLayout the caller passed first.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
