/*
 * Abstract base for a reward incentive row. Twelve views arrive through the constructor from the
 * subclass's slot array; three more, the QR spinner, the expiry line and the dotted separator, are
 * looked up by id on the root after the superclass is built. inflate hands creation to the data
 * binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pk.com.onic.R;

/**
 * Base for one incentive of a reward: its summary and redemption count, and the code shown as text, QR or bar code reference.
 */
public abstract class PromoCodeBinding extends ViewDataBinding {
  public final TextView incentiveSummary;
  public final TextView incentiveDesc;
  public final TextView incentiveUnlimited;
  /**
   * Only the reference is stored; this class sets no adapter on it.
   */
  public final RecyclerView redeemCount;
  public final TextView tvPromoCode;
  public final ImageView ivTitleCopy;
  public final TextView tvCopyPromoCode;
  public final ImageView ivQrCode;
  public final TextView tvLabelBarCodeReference;
  public final TextView tvBarCodeReference;
  public final TextView tvFetchVoucherTitle;
  public final TextView tvFetchVoucherDescription;

  /** Spinner shown while the QR code is drawn. */
  public final ProgressBar pbQrCode;

  /** A voucher's expiry line. */
  public final TextView expireDateText;

  /** The dotted separator above the code. */
  public final View dotedLines;

  /**
   * Parameter order is the subclass's slot order 1 to 12; the three extra views are not
   * parameters.
   */
  public PromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView incentiveSummary,
      TextView incentiveDesc,
      TextView incentiveUnlimited,
      RecyclerView redeemCount,
      TextView tvPromoCode,
      ImageView ivTitleCopy,
      TextView tvCopyPromoCode,
      ImageView ivQrCode,
      TextView tvLabelBarCodeReference,
      TextView tvBarCodeReference,
      TextView tvFetchVoucherTitle,
      TextView tvFetchVoucherDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incentiveSummary = incentiveSummary;
    this.incentiveDesc = incentiveDesc;
    this.incentiveUnlimited = incentiveUnlimited;
    this.redeemCount = redeemCount;
    this.tvPromoCode = tvPromoCode;
    this.ivTitleCopy = ivTitleCopy;
    this.tvCopyPromoCode = tvCopyPromoCode;
    this.ivQrCode = ivQrCode;
    this.tvLabelBarCodeReference = tvLabelBarCodeReference;
    this.tvBarCodeReference = tvBarCodeReference;
    this.tvFetchVoucherTitle = tvFetchVoucherTitle;
    this.tvFetchVoucherDescription = tvFetchVoucherDescription;
    // findViewById returns null when the id is absent from the layout, so these three fields can
    // be null; a view of the wrong type fails here with ClassCastException through the generic
    // return.
    this.pbQrCode = _root.findViewById(R.id.pb_qr_code);
    this.expireDateText = _root.findViewById(R.id.expire_date_text);
    this.dotedLines = _root.findViewById(R.id.doted_lines);
  }

  public static PromoCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes null as the DataBindingComponent; the layout id decides which binding is built.
    return ViewDataBinding.inflateInternal(inflater, R.layout.incentive_item, root, attachToRoot, null);
  }
}
