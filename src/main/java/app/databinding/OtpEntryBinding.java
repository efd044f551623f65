/*
 * Concrete binding for the OTP entry screen with no variables. The constructor maps the root and
 * eleven ids into a twelve-slot array and passes the views to OtpEntryBaseBinding in that
 * constructor's order rather than slot order. It then schedules a rebind that only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

public class OtpEntryBinding extends OtpEntryBaseBinding {
  /**
   * Slots run from 1 to 11. Slot 0 is not named here and is cast as the root ConstraintLayout
   * below.
   */
  public static final SparseIntArray sIdsMap = new SparseIntArray();

  static {
      sIdsMap.put(R.id.cLeft, 1);
      sIdsMap.put(R.id.cRight, 2);
      sIdsMap.put(R.id.tvMessage, 3);
      sIdsMap.put(R.id.tvNumberOrEmail, 4);
      sIdsMap.put(R.id.etOtp, 5);
      sIdsMap.put(R.id.spacerLeft, 6);
      sIdsMap.put(R.id.spacerRight, 7);
      sIdsMap.put(R.id.tvRetry, 8);
      sIdsMap.put(R.id.btnResend, 9);
      sIdsMap.put(R.id.btnToastOtp, 10);
      sIdsMap.put(R.id.llOverlay, 11);
  }

  /**
   * Starts at -1, so a binding is reported as pending until executeBindings sets this to 0.
   */
  public long mDirtyFlags = -1L;

  public OtpEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 12 covers slot 0 plus the eleven mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sIdsMap));
  }

  // Receives the views mapped from the layout
  private OtpEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace of the reordering: slots 9 and 10 (btnResend, btnToastOtp) go first as the two
    // Buttons, then the guidelines in 1 and 2, etOtp from 5, llOverlay from 11, the spacers from 6
    // and 7, and the texts from 3, 4 and 8.
    super(bindingComponent, root, 0, (Button) bindings[9], (Button) bindings[10], (Guideline) bindings[1],
        (Guideline) bindings[2], (EditText) bindings[5], (LinearLayout) bindings[11], (Space) bindings[6],
        (Space) bindings[7], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[8]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers the binding on the root under R.id.dataBinding so it can be found from the view.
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
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variableId without storing the value.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
