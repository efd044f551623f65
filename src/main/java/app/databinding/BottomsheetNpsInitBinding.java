/*
 * Wraps an inflated bottom sheet root, resolving its dismiss icon, title, ten numbered labels nps1
 * to nps10, two subtitle texts and submit button into final fields. Only bind creates it, so
 * callers must inflate bottomsheet_nps_init themselves and pass the root in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import com.google.android.material.button.MaterialButton;
import pk.com.onic.R;

/**
 * View binding for bottomsheet_nps_init.
 */
public final class BottomsheetNpsInitBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView dismissBtn;
  public final TextView tvTitle;
  public final TextView nps1;
  public final TextView nps2;
  public final TextView nps3;
  public final TextView nps4;
  public final TextView nps5;
  public final TextView nps6;
  public final TextView nps7;
  public final TextView nps8;
  public final TextView nps9;
  public final TextView nps10;
  public final TextView tvSubtitlePrefix;
  public final TextView tvSubtitleSuffix;
  public final MaterialButton btnSubmit;

  /**
   * Casting first means a root of any type other than LinearLayout fails with ClassCastException
   * before a single lookup runs; the fifteen lookups then follow in field order.
   */
  private BottomsheetNpsInitBinding(View root) {
    rootView = (LinearLayout) root;
    dismissBtn = RequiredViews.find(root, R.id.dismissBtn);
    tvTitle = RequiredViews.find(root, R.id.tvTitle);
    nps1 = RequiredViews.find(root, R.id.nps1);
    nps2 = RequiredViews.find(root, R.id.nps2);
    nps3 = RequiredViews.find(root, R.id.nps3);
    nps4 = RequiredViews.find(root, R.id.nps4);
    nps5 = RequiredViews.find(root, R.id.nps5);
    nps6 = RequiredViews.find(root, R.id.nps6);
    nps7 = RequiredViews.find(root, R.id.nps7);
    nps8 = RequiredViews.find(root, R.id.nps8);
    nps9 = RequiredViews.find(root, R.id.nps9);
    nps10 = RequiredViews.find(root, R.id.nps10);
    tvSubtitlePrefix = RequiredViews.find(root, R.id.tvSubtitlePrefix);
    tvSubtitleSuffix = RequiredViews.find(root, R.id.tvSubtitleSuffix);
    btnSubmit = RequiredViews.find(root, R.id.btnSubmit);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call builds a fresh binding with its own fifteen lookups, so keep the result rather than
   * calling bind again for the same root.
   */
  public static BottomsheetNpsInitBinding bind(View rootView) {
    return new BottomsheetNpsInitBinding(rootView);
  }
}
