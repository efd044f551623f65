/*
 * Applies the promo code when the user presses the keyboard's done action in the promo code field
 * of the purchase sheet.
 */
package app.dashboard.listeners;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.databinding.ScheduleFormBinding;

import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeEditorListener implements TextView.OnEditorActionListener {
    public final ProductPurchaseBottomSheetDialog dialog;
    /**
     * Binding captured at construction; its etPromoCode field is looked up at each key press and
     * handed to the sheet.
     */
    public final ScheduleFormBinding binding;

    public PromoCodeEditorListener(ProductPurchaseBottomSheetDialog productPurchaseBottomSheetDialog, ScheduleFormBinding scheduleFormBinding) {
        this.dialog = productPurchaseBottomSheetDialog;
        this.binding = scheduleFormBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ProductPurchaseBottomSheetDialog productPurchaseBottomSheetDialog = this.dialog;
        ScheduleFormBinding scheduleFormBinding = this.binding;
        ProductPurchaseBottomSheetDialog.Companion companion = ProductPurchaseBottomSheetDialog.Companion;
        Intrinsics.checkNotNullParameter(productPurchaseBottomSheetDialog, "this$0");
        Intrinsics.checkNotNullParameter(scheduleFormBinding, "$this_with");
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i != 6) {
            // Returning false for any other action lets the editor's default handling run.
            return false;
        }
        EditText editText = scheduleFormBinding.etPromoCode;
        Intrinsics.checkNotNullExpressionValue(editText, "etPromoCode");
        productPurchaseBottomSheetDialog.applyPromoCode(editText);
        // True marks the done action as consumed.
        return true;
    }
}
