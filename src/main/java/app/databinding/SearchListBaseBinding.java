/*
 * Base binding for a search screen with an EditText and a RecyclerView list; bind wraps a view
 * that has already been inflated.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final EditText etSearch;

  public final RecyclerView countryList;

  public SearchListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchField, RecyclerView countryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = searchField;
    this.countryList = countryList;
  }

  /**
   * Binds an existing view as fragment_roaming_countries with no component. The cast assumes the
   * library returns a binding of this type for that layout.
   */
  public static SearchListBaseBinding bind(View view) {
    return (SearchListBaseBinding) ViewDataBinding.bind(null, view, R.layout.fragment_roaming_countries);
  }
}
