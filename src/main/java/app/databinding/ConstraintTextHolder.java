/*
 * Plain view binding that holds a ConstraintLayout root and two TextViews. getRoot returns the
 * root, so the holder can be used wherever a ViewBinding is expected, and it keeps no state beyond
 * these three references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextHolder implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final TextView primaryText;

  public final TextView secondaryText;

  public ConstraintTextHolder(ConstraintLayout root, TextView primaryText,
      TextView secondaryText) {
    this.root = root;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
