/*
 * Abstract data-binding holder whose only view is a RecyclerView, with a static inflate for the
 * layout_dynamic_faqs layout.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public final RecyclerView recyclerView;

  public RecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Delegates to inflateInternal with a null component; root and attachToRoot follow
   * LayoutInflater's rules.
   */
  public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_faqs, root, attachToRoot, null);
  }
}
