/*
 * Plain view binding for a subscriptions screen with a tab card, an included subscriptions card, a
 * ViewPager2 and a TabLayout. bind looks up views under the root, then checks five views inside
 * the included card and uses them to build the ItemCardBinding directly. Two nested labelled
 * blocks track which lookup failed. A view missing inside the card is reported through the card's
 * view, and one missing elsewhere through the root, each as a NullPointerException naming the
 * resource.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import pk.com.onic.R;
import androidx.viewbinding.ViewBinding;

public final class SubscriptionTabsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ItemCardBinding subsSection;

  public final ViewPager2 pager;

  public final TabLayout tabLayout;

  public SubscriptionTabsBinding(ConstraintLayout rootView, CardView clTabs,
      ItemCardBinding subsSection, ViewPager2 pager,
      TabLayout tabLayout) {
    this.rootView = rootView;
    this.subsSection = subsSection;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SubscriptionTabsBinding bind(View rootView) {
    int id;
    missingId: {
      // The outer block's id always names the most recent root-level lookup tried.
      id = R.id.clTabs;
      CardView clTabs = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.clTabs);
      if (clTabs == null) {
        break missingId;
      }

      id = R.id.layoutViewMySubs;
      // Found as a plain View, since its children are checked one by one below.
      View layoutViewMySubs = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layoutViewMySubs);
      if (layoutViewMySubs == null) {
        break missingId;
      }

      // A view missing inside the included layout is reported with the included layout's resources.
      int childId;
      // childId tracks lookups inside the included card separately from id, so each throw names
      // the right view.
      missingChildId: {
        childId = R.id.ivArrow;
        AppCompatImageView ivArrow = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(
            layoutViewMySubs, R.id.ivArrow);
        if (ivArrow == null) {
          break missingChildId;
        }

        childId = R.id.ivSubsIcon;
        AppCompatImageView ivSubsIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(
            layoutViewMySubs, R.id.ivSubsIcon);
        if (ivSubsIcon == null) {
          break missingChildId;
        }

        childId = R.id.llSubsTexts;
        LinearLayout llSubsTexts = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(
            layoutViewMySubs, R.id.llSubsTexts);
        if (llSubsTexts == null) {
          break missingChildId;
        }

        childId = R.id.tvSeeAllSubsDesc;
        TextView tvSeeAllSubsDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(
            layoutViewMySubs, R.id.tvSeeAllSubsDesc);
        if (tvSeeAllSubsDesc == null) {
          break missingChildId;
        }

        childId = R.id.tvViewSubscriptions;
        TextView tvViewSubscriptions = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(
            layoutViewMySubs, R.id.tvViewSubscriptions);
        if (tvViewSubscriptions == null) {
          break missingChildId;
        }
        // The card binding is built straight from the children just found, and the included view
        // is cast to ConstraintLayout.
        ItemCardBinding binding_subsSection = new ItemCardBinding((ConstraintLayout) layoutViewMySubs,
            ivArrow, ivSubsIcon, llSubsTexts, tvSeeAllSubsDesc, tvViewSubscriptions);

        // These lookups sit inside the inner block but break the outer label. That skips the inner
        // throw and reports the missing id through rootView.
        id = R.id.pager;
        ViewPager2 pager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.pager);
        if (pager == null) {
          break missingId;
        }

        id = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        if (tabLayout == null) {
          break missingId;
        }

        // This return is reached only when the tab card, the included card and all its five
        // children were found.
        return new SubscriptionTabsBinding((ConstraintLayout) rootView, clTabs, binding_subsSection,
            pager, tabLayout);
      }
      // Reached only from a break of missingChildId, so childId is the card child that was not
      // found.
      String missingChildId = layoutViewMySubs.getResources().getResourceName(childId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
    }
    // Reached by a break of missingId, either before the card lookups or from the pager or tab
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
