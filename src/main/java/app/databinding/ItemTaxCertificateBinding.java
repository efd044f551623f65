/*
 * Resolves one tax certificate row's date range and size texts and its email and download icons
 * into final fields. Both inflate and bind end in the private constructor, so each call builds a
 * new binding.
 */
package app.databinding;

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
 * View binding for item_tax_certificate.
 */
public final class ItemTaxCertificateBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView tvDateRange;
  public final TextView tvSize;
  public final ImageView ivEmailCertificate;
  public final ImageView ivDownloadCertificate;

  /**
   * A root that is not a LinearLayout fails the cast with ClassCastException before the four
   * lookups.
   */
  private ItemTaxCertificateBinding(View root) {
    rootView = (LinearLayout) root;
    tvDateRange = RequiredViews.find(root, R.id.tvDateRange);
    tvSize = RequiredViews.find(root, R.id.tvSize);
    ivEmailCertificate = RequiredViews.find(root, R.id.ivEmailCertificate);
    ivDownloadCertificate = RequiredViews.find(root, R.id.ivDownloadCertificate);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemTaxCertificateBinding bind(View rootView) {
    return new ItemTaxCertificateBinding(rootView);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  public static ItemTaxCertificateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tax_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
