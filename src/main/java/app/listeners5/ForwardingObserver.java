/*
 * Passes each LiveData value unchanged to a stored Kotlin function, so one class can act as the
 * observer for several screens. The constructor takes the callback and a `kind`, and onChanged
 * switches on that kind. Every branch does the same work: it checks that the callback is not null
 * and invokes it with the value. Kinds 0 to 4 and the default branch differ only in which class's
 * static member they read before the call, so every kind behaves alike.
 */
package app.listeners5;

import androidx.lifecycle.Observer;

import com.alsabex.selfcare.v2.login.OTPFragmentV2;
import com.alsabex.selfcare.v2.quiltV2.view.AddOnsForPromotionBottomSheetFragment;
import com.alsabex.selfcare.v2.quiltV2.view.PlanUsageBottomSheetFragment;
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog;
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsConfirmationFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ForwardingObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public ForwardingObserver(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                int i = OTPFragmentV2.DEFAULT_STATE;
                // checkNotNullParameter throws when the callback is null, so a missing callback
                // fails here rather than inside invoke. The observed value itself is never
                // checked, and a null emission reaches the callback as null.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.callback;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = this.callback;
                int i2 = AddOnsForPromotionBottomSheetFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = this.callback;
                PlanUsageBottomSheetFragment.Companion companion = PlanUsageBottomSheetFragment.Companion;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = this.callback;
                ProductPurchaseBottomSheetDialog.Companion companion2 = ProductPurchaseBottomSheetDialog.Companion;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            // The default branch covers kind 5 and any other value, including negative ones.
            default:
                Function1 function16 = this.callback;
                int i3 = UsageLogsConfirmationFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
        }
    }
}
