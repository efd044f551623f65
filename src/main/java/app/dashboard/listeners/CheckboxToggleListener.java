/*
 * Syncs the auto-renew checkbox into the purchase sheet: a click copies the checkbox's checked
 * state to the dialog's own autoRenew flag and to its payment option adapter, then redraws the
 * adapter's rows.
 */
package app.dashboard.listeners;

import android.view.View;

import app.databinding.ScheduleFormBinding;
import app.shop.ui.PaymentOptionAdapter;

import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CheckboxToggleListener implements View.OnClickListener {
    public final ProductPurchaseBottomSheetDialog dialog;

    public CheckboxToggleListener(ProductPurchaseBottomSheetDialog productPurchaseBottomSheetDialog) {
        this.dialog = productPurchaseBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        ProductPurchaseBottomSheetDialog productPurchaseBottomSheetDialog = this.dialog;
        Intrinsics.checkNotNullParameter(productPurchaseBottomSheetDialog, "this$0");
        ScheduleFormBinding scheduleFormBinding = productPurchaseBottomSheetDialog.binding;
        // The dialog flag is written before the adapter is checked, so if the adapter is missing
        // the flag is already updated when the exception is thrown.
        if (scheduleFormBinding != null) {
            productPurchaseBottomSheetDialog.autoRenew = scheduleFormBinding.autoRenewCheckBox.isChecked();
            PaymentOptionAdapter paymentOptionAdapter = productPurchaseBottomSheetDialog.adapter;
            if (paymentOptionAdapter != null) {
                ScheduleFormBinding scheduleFormBinding2 = productPurchaseBottomSheetDialog.binding;
                if (scheduleFormBinding2 != null) {
                    paymentOptionAdapter.autoRenew = scheduleFormBinding2.autoRenewCheckBox.isChecked();
                    // notifyDataSetChanged rebinds every row so each payment option reflects the
                    // new renew state.
                    paymentOptionAdapter.notifyDataSetChanged();
                    return;
                }
                // A missing binding or adapter throws UninitializedPropertyAccessException naming
                // the property instead of failing silently.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
