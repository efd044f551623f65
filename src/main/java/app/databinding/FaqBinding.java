/*
 * Abstract data-binding base for one dynamic FAQ item, holding its LinearLayout container and its
 * text view. inflate builds the binding from layout_dynamic_faq_item with no binding component.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FaqBinding extends ViewDataBinding {
  public static final int VIEW_INDEX;
  public final LinearLayout container;

  public final TextView faqText;
  public FaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView faqText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.faqText = faqText;
  }
  static {
    VIEW_INDEX = 0;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
   * supplies layout parameters.
   */
  public static FaqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_faq_item, root, attachToRoot, null);
  }
}
