/*
 * Base binding for an image-and-text row. content holds the Details object that the subclass reads
 * when it runs its bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.model.ExpandableActions;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
  public ExpandableActions.Action.Details content;

  public ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
