/*
 * Binds a LinearLayout root holding a title and a subtitle TextView. bind casts the root, finds
 * both texts by id and throws NullPointerException naming the first missing id, and the
 * constructor keeps the root and both texts as fields for getRoot and callers.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pk.com.onic.R;

public final class TitleSubtitleBinding implements ViewBinding {
  public TitleSubtitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonGroup,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static TitleSubtitleBinding bind(@NonNull View rootView) {
    // The root itself is cast and passed for both layout parameters; a root that is not a
    // LinearLayout throws ClassCastException before any lookup.
    LinearLayout buttonGroup = (LinearLayout) rootView;
    int id;
    // Subtitle is checked before title, so when both are absent only the subtitle id appears in
    // the message.
    missingId: {
      TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new TitleSubtitleBinding(buttonGroup, buttonGroup, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
