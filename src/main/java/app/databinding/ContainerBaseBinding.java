/*
 * Holds the views of a refreshable list screen for its data binding subclass: a list, a progress
 * bar, header text, a contact button, the swipe container and two nested bindings for included
 * layouts. It only stores what the subclass constructor hands over and offers no inflate or bind
 * of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for a list screen with an included toolbar (content) and an included search row
 * (placeholder).
 */
public abstract class ContainerBaseBinding extends ViewDataBinding {
  public final Button contactUsButton;
  public final RecyclerView faqCatList;
  public final TextView headerText;
  public final ProgressBar progressBar;
  public final BaseTextBinding placeholder;
  public final SwipeRefreshLayout swipeContainer;
  public final ToolbarBinding content;

  /**
   * localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking from
   * it.
   */
  public ContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button contactUsButton, RecyclerView faqCatList, TextView headerText, ProgressBar progressBar,
      BaseTextBinding placeholder, SwipeRefreshLayout swipeContainer, ToolbarBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactUsButton = contactUsButton;
    this.faqCatList = faqCatList;
    this.headerText = headerText;
    this.progressBar = progressBar;
    this.placeholder = placeholder;
    this.swipeContainer = swipeContainer;
    this.content = content;
  }
}
