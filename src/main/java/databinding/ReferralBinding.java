/*
 * Binds a share option's root, icon and title; inflate builds the layout and then binds it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import pk.com.onic.R;

/**
 * View binding for referral, one share option.
 */
public final class ReferralBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView ivSocial;
  public final TextView tvTitle;

  private ReferralBinding(View root) {
    rootView = (LinearLayout) root;
    ivSocial = RequiredViews.find(root, R.id.ivSocial);
    tvTitle = RequiredViews.find(root, R.id.tvTitle);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ReferralBinding bind(View rootView) {
    return new ReferralBinding(rootView);
  }

  public static ReferralBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent and attach set to false still applies the parent's layout params.
    // The view is added by hand below only when the caller asks for it.
    View root = inflater.inflate(R.layout.referral, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
