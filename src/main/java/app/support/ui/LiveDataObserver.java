/*
 * Adapts a stored owner to both the lifecycle Observer and the RxJava Consumer interfaces,
 * choosing behaviour by the case index given at construction. As a Consumer, indices 0 to 22
 * invoke the owner as a Function1 with the emitted value, and other indices do nothing. As an
 * Observer, indices 0 to 2 do the same, while every other index treats the owner as the
 * international bill fragment and the value as a footer data holder, then opens the bill payment
 * dialog with its details. One instance can be registered as either kind, and the same index can
 * mean different things in each.
 */
package app.support.ui;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.bills.CurrentFooterItem;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.dialog.CurrentBillPayDialog;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, Consumer {
    /**
     * Fixes what owner is cast to; for example, index 5 means a Function1 in accept but the bill
     * fragment in onChanged.
     */
    public final int caseIndex;
    public final Object owner;

    /**
     * obj becomes the owner and i4 the case index; nothing checks that they match here, so a bad
     * pair fails only when a value arrives.
     */
    public LiveDataObserver(Object obj, int i4) {
        this.caseIndex = i4;
        this.owner = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // Indices 0 to 22 all just pass the value to a Function1 owner.
        switch (this.caseIndex) {
            // accept has no default branch, so an index above 22 drops the value without calling
            // anything.
            case 0:
                Function1 function1 = (Function1) this.owner;
                // Throws, naming the captured function, before invoke if the owner is null.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                Function1 function18 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                Function1 function19 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                Function1 function110 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                Function1 function111 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                Function1 function112 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                Function1 function113 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 13:
                Function1 function114 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                Function1 function115 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(obj);
                return;
            case 15:
                Function1 function116 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function116, "$tmp0");
                function116.invoke(obj);
                return;
            case 16:
                Function1 function117 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function117, "$tmp0");
                function117.invoke(obj);
                return;
            case 17:
                Function1 function118 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function118, "$tmp0");
                function118.invoke(obj);
                return;
            case 18:
                Function1 function119 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function119, "$tmp0");
                function119.invoke(obj);
                return;
            case 19:
                Function1 function120 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function120, "$tmp0");
                function120.invoke(obj);
                return;
            case 20:
                Function1 function121 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function121, "$tmp0");
                function121.invoke(obj);
                return;
            case 21:
                Function1 function122 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function122, "$tmp0");
                function122.invoke(obj);
                return;
            case 22:
                Function1 function123 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function123, "$tmp0");
                function123.invoke(obj);
                return;
        }
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // Unlike accept, this switch has a default, so every index from 3 upward, 3 to 22
        // included, opens the bill dialog instead of calling a Function1.
        switch (caseIndex) {
            case 0:
                Function1 function1 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = (Function1) this.owner;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            default:
                IntlBillFragment intlBillFragment = (IntlBillFragment) this.owner;
                // The value must be a FooterDataHolder here, or the cast throws.
                CurrentFooterItem.FooterDataHolder footerDataHolder = (CurrentFooterItem.FooterDataHolder) obj;
                Intrinsics.checkNotNullParameter(intlBillFragment, "this$0");
                Intent intent = new Intent(intlBillFragment.getActivity(), CurrentBillPayDialog.class);
                // putStringArrayListExtra needs an ArrayList, so the single bill id is wrapped in
                // a one-element list; id B becomes [B].
                intent.putStringArrayListExtra("bill_Id", new java.util.ArrayList<>(java.util.Collections.singletonList(footerDataHolder.getBillId())));
                intent.putExtra("popup_title", footerDataHolder.getPopupTitle());
                intent.putExtra("bill_time", footerDataHolder.getBillDate());
                // The raw amount goes into bill_amount, while popup_subtitle below carries the
                // view model's formatted version of the same amount.
                intent.putExtra("bill_amount", footerDataHolder.getAmount());
                intent.putExtra("cardId", footerDataHolder.getCardId());
                intent.putExtra("popup_subtitle", intlBillFragment.getViewModel().formatAmount(footerDataHolder.getAmount()));
                // The dialog's result comes back to this fragment under the fixed request code
                // 1905.
                intlBillFragment.startActivityForResult(intent, 1905);
                return;
        }
    }
}
