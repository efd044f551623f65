/*
 * View-binding holder for a ConstraintLayout that holds one Chip; it has no inflate or bind
 * method, so callers build it with both views already found.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

public final class ChipLayoutBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final Chip chip;

  public ChipLayoutBinding(ConstraintLayout rootView, Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
