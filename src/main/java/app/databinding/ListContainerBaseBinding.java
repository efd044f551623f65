/*
 * Base binding that exposes a nested ToolbarBinding as content. One constructor receives the
 * buttons, list, container, empty and error texts and progress bar along with the nested binding;
 * the other receives only the nested binding. Either way, content is set once and never
 * reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBaseBinding extends ViewDataBinding {
  public final ToolbarBinding content;

  public ListContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, RecyclerView listView, FrameLayout container,
      TextView emptyText, ProgressBar progress, TextView errorText, ToolbarBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public ListContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }
}
