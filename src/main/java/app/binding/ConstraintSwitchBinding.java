/*
 * Binds a constraint-layout row made of a material switch and a label: bind finds both children by
 * id, and getRoot returns the row for attaching to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import pk.com.onic.R;

public final class ConstraintSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView text;

  public ConstraintSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial switchView, @NonNull TextView text) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintSwitchBinding bind(@NonNull View rootView) {
    // Lookup order mirrors the constructor: the switchView id fills the switch parameter and the
    // text id the label, and the root cast happens before both.
    return new ConstraintSwitchBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.switchView),
        RequiredViews.find(rootView, R.id.text));
  }
}
