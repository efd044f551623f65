/*
 * Opens a product's terms from the purchase sheet: on a click it dispatches the terms action
 * through the sheet's action listener, but only when the sheet's product has terms enabled.
 */
package app.dashboard.listeners;

import android.view.View;

import com.alsabex.api.model.shop.ProductPopup;
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog;
import app.api.action.ActionListener;
import kotlin.jvm.internal.Intrinsics;

public final class TermsClickListener implements View.OnClickListener {
    public final ProductPurchaseBottomSheetDialog dialog;
    /**
     * Captured when the listener is made; the terms action is read from it at click time.
     */
    public final ProductPopup.ProductTermsInfo termsInfo;

    public TermsClickListener(ProductPurchaseBottomSheetDialog productPurchaseBottomSheetDialog, ProductPopup.ProductTermsInfo productTermsInfo) {
        this.dialog = productPurchaseBottomSheetDialog;
        this.termsInfo = productTermsInfo;
    }

    @Override
    public final void onClick(View view) {
        ProductPurchaseBottomSheetDialog productPurchaseBottomSheetDialog = this.dialog;
        ProductPopup.ProductTermsInfo productTermsInfo = this.termsInfo;
        Intrinsics.checkNotNullParameter(productPurchaseBottomSheetDialog, "this$0");
        Intrinsics.checkNotNullParameter(productTermsInfo, "$it");
        ProductPurchaseBottomSheetDialog.Companion companion = ProductPurchaseBottomSheetDialog.Companion;
        // termsEnabled is read at each click rather than at construction; a missing action
        // listener makes the click a no-op.
        if (productPurchaseBottomSheetDialog.getProduct().termsEnabled) {
            ActionListener actionListener = productPurchaseBottomSheetDialog.actionListener;
            if (actionListener != null) {
                ActionListener.DefaultImpls.dispatch$default(actionListener, productTermsInfo.getTermsAction(), null, 2, null);
            }
        }
    }
}
