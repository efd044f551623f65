/*
 * Abstract base for a data binding whose layout has a card and a text view; it stores both
 * references after the library constructor runs, and inflate hands the whole build to the data
 * binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

/**
 * Base for an article row nested under a section.
 */
public abstract class NestedArticleBaseBinding extends ViewDataBinding {
  public final CardView cardView;
  public final TextView articleText;

  public NestedArticleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      TextView articleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.articleText = articleText;
  }

  public static NestedArticleBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes null as the DataBindingComponent; the layout id decides which binding the library
    // builds.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_nested_articles_layout, root, attachToRoot, null);
  }
}
