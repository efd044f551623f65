/*
 * Holds a country row's chevron image, calling code text and country name text for the data
 * binding subclass that builds it; the base only stores them and passes the rest to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a country row: name, calling code and a chevron.
 */
public abstract class GuidelineFormBinding extends ViewDataBinding {
  public final ImageView ivChevronRight;
  public final TextView tvCallingCode;
  public final TextView tvCountryName;

  public GuidelineFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChevronRight, TextView tvCallingCode, TextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChevronRight = ivChevronRight;
    this.tvCallingCode = tvCallingCode;
    this.tvCountryName = tvCountryName;
  }
}
