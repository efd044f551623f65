/*
 * Routes a view click to one of two actions chosen by kind at construction: kind 0 passes a
 * captured location to the dashboard pager fragment's handleLocation, and any other kind applies
 * the promo code from a purchase form binding to the product purchase sheet.
 */
package app.dashboard.listeners;

import android.location.Location;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.databinding.ScheduleFormBinding;

import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment;
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * target and argument are cast according to kind, so kind must match the objects passed or the
     * click throws ClassCastException.
     */
    public ViewClickListener(Fragment fragment, Object obj, int i) {
        this.kind = i;
        this.target = fragment;
        this.argument = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DashboardPagerFragment.handleLocation((DashboardPagerFragment) this.target, (Location) this.argument);
                return;
            default:
                ProductPurchaseBottomSheetDialog productPurchaseBottomSheetDialog = (ProductPurchaseBottomSheetDialog) this.target;
                ScheduleFormBinding scheduleFormBinding = (ScheduleFormBinding) this.argument;
                ProductPurchaseBottomSheetDialog.Companion companion = ProductPurchaseBottomSheetDialog.Companion;
                Intrinsics.checkNotNullParameter(productPurchaseBottomSheetDialog, "this$0");
                Intrinsics.checkNotNullParameter(scheduleFormBinding, "$this_with");
                EditText editText = scheduleFormBinding.etPromoCode;
                Intrinsics.checkNotNullExpressionValue(editText, "etPromoCode");
                // Same promo application as the keyboard done action, here triggered by a button
                // click.
                productPurchaseBottomSheetDialog.applyPromoCode(editText);
                return;
        }
    }
}
