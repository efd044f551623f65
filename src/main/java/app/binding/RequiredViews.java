/*
 * Gives every binding here one lookup that either returns a typed child or throws.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * Lookup shared by the bind methods here: a required view that is missing fails with the same
 * message the other bindings use.
 */
public final class RequiredViews {
  private RequiredViews() {
  }

  @NonNull
  public static <T extends View> T find(@NonNull View rootView, int id) {
    // The result is cast to T without a check, so a wrong field type surfaces as a
    // ClassCastException at the caller's assignment.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the numeric ID into its readable resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
