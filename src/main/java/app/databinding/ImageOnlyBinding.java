/*
 * Declares the single image that a redemption count mark binding exposes, and inflates
 * incentive_count_item through the data binding library, casting the generated binding it returns
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

/**
 * Base for one redemption count mark; its root is the image.
 */
public abstract class ImageOnlyBinding extends ViewDataBinding {
  public final ImageView countImage;

  public ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView countImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countImage = countImage;
  }

  public static ImageOnlyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.incentive_count_item, root, attachToRoot, null);
  }
}
