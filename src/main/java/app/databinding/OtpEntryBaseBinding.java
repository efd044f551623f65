/*
 * Abstract base holding eleven views of the code entry screen, including layout-only ones such as
 * two guidelines and two spaces. The constructor stores each argument once; there is no inflate or
 * bind, so a subclass must supply every view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the code entry screen; parameters come in id order.
 */
public abstract class OtpEntryBaseBinding extends ViewDataBinding {
  public final Button btnResend;
  public final Button btnToastOtp;
  public final Guideline cLeft;
  public final Guideline cRight;
  public final EditText etOtp;
  public final LinearLayout llOverlay;
  public final Space spacerLeft;
  public final Space spacerRight;
  public final TextView tvMessage;
  public final TextView tvNumberOrEmail;
  public final TextView tvRetry;

  /**
   * Several parameters share a type, such as the two Buttons and the three TextViews, so swapping
   * them still compiles yet fills the wrong fields.
   */
  public OtpEntryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResend, Button btnToastOtp, Guideline cLeft, Guideline cRight, EditText etOtp,
      LinearLayout llOverlay, Space spacerLeft, Space spacerRight, TextView tvMessage,
      TextView tvNumberOrEmail, TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResend = btnResend;
    this.btnToastOtp = btnToastOtp;
    this.cLeft = cLeft;
    this.cRight = cRight;
    // etOtp is only stored; no text watcher or input limit is set here.
    this.etOtp = etOtp;
    this.llOverlay = llOverlay;
    this.spacerLeft = spacerLeft;
    this.spacerRight = spacerRight;
    this.tvMessage = tvMessage;
    this.tvNumberOrEmail = tvNumberOrEmail;
    this.tvRetry = tvRetry;
  }
}
