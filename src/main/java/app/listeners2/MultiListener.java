/*
 * Callback class reused for several screens: onFragmentResult always treats the target as a
 * rewards detail fragment, while onChanged uses kind to choose how an observed value is handled.
 * Kinds 0 to 3 forward the value unchanged to a Kotlin Function1 target. Any other kind treats the
 * target as an international bill fragment and refreshes one adapter row.
 */
package app.listeners2;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.bills.BillsItem;

import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.bills.IntlBillHistoryFragment;
import com.alsabex.selfcare.v2.dashboard.reward.RewardsDetailFragment;
import com.alsabex.selfcare.v2.login.WebSignUpFragment;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiListener
        implements FragmentResultListener, Observer {
    public MultiListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        RewardsDetailFragment fragment = (RewardsDetailFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Dismisses the add-ons bottom sheet if one exists; with none, the result has no effect.
        DialogFragment bottomSheet = fragment.getAddOnsBottomSheet();
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                Function1 function = (Function1) target;
                IntlBillHistoryFragment.Companion companion = IntlBillHistoryFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The observed value may be null; only the function itself is checked.
                function.invoke(value);
                return;
            }
            case 1: {
                Function1 function = (Function1) target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 2: {
                Function1 function = (Function1) target;
                int i2 = WebSignUpFragment.placeholderRequestCode;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 3: {
                Function1 function = (Function1) target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            default: {
                IntlBillFragment fragment = (IntlBillFragment) target;
                // Expects a Pair of the changed BillsItem and its adapter position; for example,
                // Pair(item, 3) leads to notifyItemChanged(3, item).
                Pair pair = (Pair) value;
                int i4 = IntlBillFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RecyclerView.Adapter adapter = fragment.adapter;
                // Without an adapter the update is dropped, since there is no list to refresh.
                if (adapter != null) {
                    BillsItem billsItem = (BillsItem) pair.getFirst();
                    int intValue = ((Number) pair.getSecond()).intValue();
                    Intrinsics.checkNotNullParameter(billsItem, "billsTimelineItem");
                    // Passing the item as a payload lets the adapter rebind just that row with the
                    // change instead of doing a full rebind.
                    adapter.notifyItemChanged(intValue, billsItem);

                }
            }
        }

    }

    public final int kind;
    public final Object target;
}
