/*
 * Runnable that ends a CurrentBillPayDialog activity by setting a result code and an Intent; the
 * Intent can carry a failure title and message taken from a Pair of strings.
 */
package app.imagedialog;

import android.content.Intent;

import com.alsabex.selfcare.ui.dialog.CurrentBillPayDialog;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class SetResultAndFinish implements Runnable {
    public final Pair pair;
    public final CurrentBillPayDialog dialog;
    public final int resultCode;

    @Override
    public final void run() {
        Pair pair = this.pair;
        CurrentBillPayDialog currentBillPayDialog = this.dialog;
        int i = this.resultCode;
        int i2 = CurrentBillPayDialog.ZERO_CODE;
        Intrinsics.checkNotNullParameter(currentBillPayDialog, "this$0");
        Intent intent = new Intent();
        // Every result Intent carries a newly created Throwable under the key "T".
        intent.putExtra("T", new Throwable());
        // A null pair gives a result without failure extras; otherwise both values are cast to
        // String, so a non-String value throws ClassCastException.
        if (pair != null) {
            intent.putExtra("result_failure_title", (String) pair.getFirst());
            intent.putExtra("result_failure_message", (String) pair.getSecond());
        }
        currentBillPayDialog.setResult(i, intent);
        currentBillPayDialog.finish();
    }

    public SetResultAndFinish(Pair pair, CurrentBillPayDialog dialog, int resultCode) {
        this.pair = pair;
        this.dialog = dialog;
        this.resultCode = resultCode;
    }
}
