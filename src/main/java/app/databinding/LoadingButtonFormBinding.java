/*
 * Inflates or wraps a LinearLayout that holds a title, an icon, an input field, an error text and
 * a loading button, and exposes each as a final field. inflate always inflates unattached and
 * then, if asked, adds the root to the parent itself, so bind always receives the layout root
 * rather than the parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import com.alsabex.selfcare.v2.widgets.LoadingButtonWithDisable;
import pk.com.onic.R;

/**
 * View binding for loading_button_form: a code field with an apply button that shows loading.
 */
public final class LoadingButtonFormBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView titleText;
  public final ImageView iconImage;
  public final EditText txtPromoCode;
  public final TextView txtError;
  public final LoadingButtonWithDisable btnApply;

  private LoadingButtonFormBinding(View root) {
    rootView = (LinearLayout) root;
    titleText = RequiredViews.find(root, R.id.titleText);
    iconImage = RequiredViews.find(root, R.id.iconImage);
    txtPromoCode = RequiredViews.find(root, R.id.txtPromoCode);
    txtError = RequiredViews.find(root, R.id.txtError);
    btnApply = RequiredViews.find(root, R.id.btnApply);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LoadingButtonFormBinding bind(View rootView) {
    return new LoadingButtonFormBinding(rootView);
  }

  public static LoadingButtonFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent, which would make the
    // LinearLayout cast in the constructor fail.
    View root = inflater.inflate(R.layout.loading_button_form, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
