/*
 * Handles a tap on the explore-deal control of the product purchase sheet by dispatching that
 * deal's action through the sheet's action listener.
 */
package app.dashboard.listeners;

import android.view.View;

import com.alsabex.api.model.shop.ProductPopup;
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog;
import app.api.action.ActionListener;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreDealClickListener implements View.OnClickListener {
    public final ProductPurchaseBottomSheetDialog dialog;
    /**
     * Captured at construction, so the dispatched action is the one from the deal given when the
     * listener was created, not read again from the sheet.
     */
    public final ProductPopup.ExploreDeal exploreDeal;

    public ExploreDealClickListener(ProductPurchaseBottomSheetDialog productPurchaseBottomSheetDialog, ProductPopup.ExploreDeal exploreDeal) {
        this.dialog = productPurchaseBottomSheetDialog;
        this.exploreDeal = exploreDeal;
    }

    @Override
    public final void onClick(View view) {
        ProductPurchaseBottomSheetDialog productPurchaseBottomSheetDialog = this.dialog;
        ProductPopup.ExploreDeal exploreDeal = this.exploreDeal;
        Intrinsics.checkNotNullParameter(productPurchaseBottomSheetDialog, "this$0");
        Intrinsics.checkNotNullParameter(exploreDeal, "$exploreDeal");
        ActionListener actionListener = productPurchaseBottomSheetDialog.actionListener;
        // With no action listener attached the tap is silently ignored.
        if (actionListener != null) {
            ActionListener.DefaultImpls.dispatch$default(actionListener, exploreDeal.getAction(), null, 2, null);
        }
    }
}
