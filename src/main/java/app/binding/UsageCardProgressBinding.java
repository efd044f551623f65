/*
 * Inflates and binds a usage card: a ConstraintLayout with an icon, a progress indicator and three
 * texts. inflate creates the view tree from a layout resource, then looks up each child with
 * ViewBindings.findChildViewById inside a labeled block; the first missing id jumps to an error
 * naming it, and otherwise the binding is built from the found views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pk.com.onic.R;

public final class UsageCardProgressBinding implements ViewBinding {
  @NonNull
  public final TextView allowanceText;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView usageText;

  public UsageCardProgressBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierTop,
      @NonNull AppCompatImageView icon, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView allowanceText, @NonNull TextView description, @NonNull TextView usageText) {
    this.rootView = rootView;
    this.allowanceText = allowanceText;
    this.description = description;
    this.icon = icon;
    this.progressBar = progressBar;
    this.usageText = usageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageCardProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the returned view is not attached anywhere, so the caller must add
    // getRoot() to a container itself.
    View rootView = inflater.inflate(R.layout.item_usage_card_single_progress_bar, null, false);
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break out of this block skips the return, so the code after it runs only when some lookup
    // came back null.
    missingId: {
      id = R.id.barrierTop;
      Barrier barrierTop = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      // Example: if barrierTop is found but ivIcon is not, id is R.id.ivIcon at the break and the
      // error names ivIcon; the remaining four lookups never run.
      id = R.id.ivIcon;
      AppCompatImageView icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAllowanceText;
      TextView allowanceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (allowanceText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvUsageText;
      TextView usageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (usageText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded.
      return new UsageCardProgressBinding((ConstraintLayout) rootView, barrierTop, icon, progressBar,
          allowanceText, description, usageText);
    }
    // getResourceName turns the saved id into a full name of the form package:id/entry, which the
    // NullPointerException message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
