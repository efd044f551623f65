/*
 * Reacts to a common dialog's click on the product purchase sheet: the sheet is dismissed when the
 * dismiss flag passed at construction is true, and left open otherwise.
 */
package app.dashboard.listeners;

import com.alsabex.selfcare.v2.dialogs.CommonDialog;
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ProductSheetDismissListener implements CommonDialog.Listener {
    public final boolean shouldDismiss;
    public final ProductPurchaseBottomSheetDialog dialog;

    public ProductSheetDismissListener(boolean z, ProductPurchaseBottomSheetDialog productPurchaseBottomSheetDialog) {
        this.shouldDismiss = z;
        this.dialog = productPurchaseBottomSheetDialog;
    }

    @Override
    public final void onClick() {
        boolean z = this.shouldDismiss;
        BottomSheetDialogFragment bottomSheetFragment = this.dialog;
        ProductPurchaseBottomSheetDialog.Companion companion = ProductPurchaseBottomSheetDialog.Companion;
        // The dialog reference is checked before the flag, so a null dialog throws even when no
        // dismiss would happen.
        Intrinsics.checkNotNullParameter(bottomSheetFragment, "this$0");
        if (z) {
            bottomSheetFragment.dismiss();
        }
    }
}
