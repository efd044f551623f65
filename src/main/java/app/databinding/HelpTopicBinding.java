/*
 * Declares the single text that a help topics header binding exposes, and inflates
 * intl_help_show_topics through the data binding library, which chooses the concrete class and
 * hands it back cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

/**
 * Base for the help topics header; its root is the text.
 */
public abstract class HelpTopicBinding extends ViewDataBinding {
  public final TextView helpText;

  public HelpTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView helpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpText = helpText;
  }

  public static HelpTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.intl_help_show_topics, root, attachToRoot, null);
  }
}
