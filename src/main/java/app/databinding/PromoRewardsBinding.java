/*
 * Concrete binding for the promo rewards fragment. Its constructor maps the root and eleven ids
 * into twelve slots, passes them to PromoBaseBinding in that constructor's order and marks the
 * binding dirty. It accepts one variable id, 2, cast to PromoRewardsFragment, and its rebind only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.v2.dashboard.promocode.PromoRewardsFragment;
import com.google.android.material.button.MaterialButton;

import pk.com.onic.R;

public class PromoRewardsBinding extends PromoBaseBinding {
  public static final SparseIntArray sIdsMap = new SparseIntArray();

  static {
      sIdsMap.put(R.id.linearLayout_top, 1);
      sIdsMap.put(R.id.etPromoCode, 2);
      sIdsMap.put(R.id.tvInvalidPromoCode, 3);
      sIdsMap.put(R.id.button_layout, 4);
      sIdsMap.put(R.id.tvValidateBtn, 5);
      sIdsMap.put(R.id.groupPromos, 6);
      sIdsMap.put(R.id.textViewAvailablePromo, 7);
      sIdsMap.put(R.id.footer, 8);
      sIdsMap.put(R.id.btn_generic, 9);
      sIdsMap.put(R.id.guideline2, 10);
      sIdsMap.put(R.id.rvRewardPromo, 11);
  }

  /**
   * Starts at -1, which is nonzero, so the binding reads as pending until executeBindings sets it
   * to 0.
   */
  public long mDirtyFlags = -1L;

  public PromoRewardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Twelve slots: 0 for the root ConstraintLayout and 1 to 11 for the ids in sIdsMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sIdsMap));
  }

  // Receives the views mapped from the layout
  private PromoRewardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the PromoBaseBinding constructor. footer in slot 8 is passed as
    // rootLayout and btn_generic in slot 9 as button. The available-promo label in slot 7 is
    // passed as title, and tvInvalidPromoCode in slot 3 as subtitle.
    super(bindingComponent, root, 0, (Button) bindings[9], (RelativeLayout) bindings[4], (EditText) bindings[2],
        (ConstraintLayout) bindings[8], (Group) bindings[6], (Guideline) bindings[10], (LinearLayout) bindings[1],
        (RecyclerView) bindings[11], (TextView) bindings[7], (TextView) bindings[3], (MaterialButton) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root under R.id.dataBinding, apart from the plain tag cleared
    // above.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 2 differs from the 1 used by the other bindings here. hasPendingBindings only
        // tests for nonzero, so either value reads as pending.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 2 holds the hosting fragment
    if (2 == variableId) {
      // A value that isn't a PromoRewardsFragment throws ClassCastException at this cast, while
      // null passes it.
      PromoRewardsFragment fragment = (PromoRewardsFragment) variable;
    } else {
      // Any other id is reported as not set by returning false.
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
