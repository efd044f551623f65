/*
 * Abstract data-binding base for the contact-us screen. Of the views its constructor receives, it
 * keeps only the included toolbar's binding, and ContactUsBindingImpl forwards lifecycle,
 * invalidation and execution calls to that binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ContactUsBinding extends ViewDataBinding {

  public final ToolbarBinding toolbarBinding;

  public ContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReturn, RecyclerView contactUsList, TextView headerText, ProgressBar progressBar,
      SwipeRefreshLayout swipeContainer, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
  }

}
