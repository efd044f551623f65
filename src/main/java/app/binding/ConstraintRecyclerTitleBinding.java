/*
 * Binds a ConstraintLayout with a description, a RecyclerView, a subtitle and a title. bind looks
 * up each child with ViewBindings.findChildViewById inside a labeled block, so the first missing
 * view jumps straight to the error with its id still held in id; when all four are found it builds
 * the binding, and getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pk.com.onic.R;

public final class ConstraintRecyclerTitleBinding implements ViewBinding {
  @NonNull
  public final TextView descText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ConstraintRecyclerTitleBinding(@NonNull ConstraintLayout root,
      @NonNull TextView descText, @NonNull RecyclerView recycler, @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = root;
    this.descText = descText;
    this.recycler = recycler;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintRecyclerTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Leaving this block by break skips the return, so reaching the code after it always means a
    // lookup failed.
    missingId: {
      id = R.id.desc;
      TextView descText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Example: if desc is found but rv is not, id now equals R.id.rv, the break fires, and
      // subtitle and title are never looked up.
      id = R.id.rv;
      RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ConstraintRecyclerTitleBinding((ConstraintLayout) rootView, descText, recycler,
          subtitle, title);
    }
    // The message names only the first missing id, even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
