/*
 * Passes the value selected in a Material date picker, when its positive button is pressed,
 * straight to a Kotlin function.
 */
package app.dashboard.listeners;

import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerCallback implements MaterialPickerOnPositiveButtonClickListener {
    public final Function1 callback;

    public DatePickerCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        Function1 function1 = this.callback;
        ProductPurchaseBottomSheetDialog.Companion companion = ProductPurchaseBottomSheetDialog.Companion;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The selection is handed over uncast, so the function must accept whatever selection type
        // the picker was built for.
        function1.invoke(obj);
    }
}
