/*
 * Collects the loyalty dialog's pager, close control and completion button as final fields of one
 * binding object. bind resolves them from an inflated root and passes them to the public
 * constructor; there is no inflate, so the layout must be inflated elsewhere first.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import app.binding.RequiredViews;
import pk.com.onic.R;

/**
 * View binding for the loyalty onboarding dialog (fragment_loyalty): the pager of slides, the
 * close card and the completion button.
 */
public final class FragmentLoyaltyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /** The pager that pages through the slides. */
  public final ViewPager2 description;

  /** The close control. */
  public final View cardView;

  public final MaterialButton loyaltyCompletionButton;

  public FragmentLoyaltyBinding(ConstraintLayout rootView, ViewPager2 description, View cardView,
      MaterialButton loyaltyCompletionButton) {
    this.rootView = rootView;
    this.description = description;
    this.cardView = cardView;
    this.loyaltyCompletionButton = loyaltyCompletionButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  public static FragmentLoyaltyBinding bind(View rootView) {
    // The root cast is the first argument evaluated, so a root that is not a ConstraintLayout
    // throws ClassCastException before any lookup; cardView is typed View, so a view of any class
    // with that id satisfies it.
    return new FragmentLoyaltyBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.description),
        RequiredViews.find(rootView, R.id.cardView),
        RequiredViews.find(rootView, R.id.loyalty_completion_button));
  }
}
