/*
 * Serves two unrelated callbacks, selected by which constructor built it: a positive-button
 * listener on the product purchase sheet, and a task continuation that returns a completed task
 * with a container and can store it on a client. Each method casts the shared fields to the types
 * of its own constructor, so an instance should only get the callback its constructor prepared.
 */
package app.dashboard.listeners;

import com.alsabex.selfcare.v2.dialogs.CommonBottomDialog;
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;

public final class PurchaseContinuation implements CommonBottomDialog.PositiveButtonListener, SuccessContinuation {
    public final Object receiver;
    public final boolean flag;
    public final Object argument;

    public PurchaseContinuation(Function0 function0, ProductPurchaseBottomSheetDialog productPurchaseBottomSheetDialog, boolean z) {
        this.receiver = function0;
        this.argument = productPurchaseBottomSheetDialog;
        this.flag = z;
    }

    public PurchaseContinuation(mk.c_2 client, boolean z, com.google.firebase.remoteconfig.internal.b_2 container) {
        this.receiver = client;
        this.flag = z;
        this.argument = container;
    }

    @Override
    public final void onPositiveClick() {
        Function0 function0 = (Function0) this.receiver;
        BottomSheetDialogFragment bottomSheetFragment = (ProductPurchaseBottomSheetDialog) this.argument;
        boolean z = this.flag;
        ProductPurchaseBottomSheetDialog.Companion companion = ProductPurchaseBottomSheetDialog.Companion;
        Intrinsics.checkNotNullParameter(bottomSheetFragment, "this$0");
        // When an action is given it runs first and the sheet is then always dismissed, whatever
        // the flag.
        if (function0 != null) {
            function0.invoke();
            bottomSheetFragment.dismiss();
        } else {
            function0 = null;
        }
        // Without an action the flag decides: true dismisses, false leaves the sheet open.
        if (function0 == null && z) {
            bottomSheetFragment.dismiss();
        }
    }

    @Override
    public Task then(Object obj) {
        mk.c_2 client = (mk.c_2) this.receiver;
        boolean z = this.flag;
        com.google.firebase.remoteconfig.internal.b_2 container = (com.google.firebase.remoteconfig.internal.b_2) this.argument;
        Void voidR = (Void) obj;
        Map<String, mk.c_2> map = mk.c_2.d;
        Objects.requireNonNull(client);
        // With the flag set, the client's field c becomes a completed task holding the container,
        // written under the client's lock.
        if (z) {
            synchronized (client) {
                client.c = Tasks.forResult(container);
            }
        }
        // Either way the continuation returns a new completed task with the same container.
        return Tasks.forResult(container);
    }
}
