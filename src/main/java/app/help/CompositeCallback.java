/*
 * Bundles several unrelated callbacks into one class: a LiveData Observer, an RxJava Consumer, a
 * dialog action listener and a Play Services Task continuation. The kind field picks which branch
 * of onChanged or accept runs. The target field holds whatever that branch casts it to: a
 * fragment, a Kotlin function, an activity or a latch. openLink and then ignore kind entirely, and
 * a kind with no matching case in onChanged or accept does nothing.
 */
package app.help;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import app.api.action.ActionListener;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.help.IntlHelpFragment;
import com.alsabex.selfcare.ui.activity.BaseFragmentActivity;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.util.webview.WebViewActivity;
import com.alsabex.selfcare.v2.dialogs.CommonDialog;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.CountDownLatch;

public final class CompositeCallback implements Observer, Consumer, CommonDialog.OnActionListener, Continuation {
    /**
     * In accept every value from 0 to 11 behaves the same way, while onChanged acts only on 0 and
     * 1.
     */
    public final int kind;
    /**
     * Its runtime type must match what the running branch casts it to, or a ClassCastException is
     * thrown when the callback fires.
     */
    public final Object target;

    public CompositeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Opens the store URL taken from the activity's remote config app-update info through an
     * ACTION_VIEW intent; target must be a BaseFragmentActivity.
     */
    @Override
    public void openLink() {
        BaseFragmentActivity activity = (BaseFragmentActivity) target;
        int noValue = BaseFragmentActivity.NO_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getRemoteConfig().getAppUpdateInfo().getStoreUrl())));
    }

    /**
     * Forwards the emitted value unchanged to target, which must be a one-argument Kotlin
     * function. Cases 0 through 11 all do the same thing, so kind only matters in that values
     * outside that range are dropped silently.
     */
    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 5:
                Function1 callback5 = (Function1) this.target;
                // Fails fast if the function held in target is null, before anything is invoked.
                Intrinsics.checkNotNullParameter(callback5, "$tmp0");
                callback5.invoke(obj);
                break;
            case 7:
                Function1 callback7 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(callback7, "$tmp0");
                callback7.invoke(obj);
                break;
            case 8:
                Function1 callback8 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(callback8, "$tmp0");
                callback8.invoke(obj);
                break;
            case 9:
                Function1 callback9 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(callback9, "$tmp0");
                callback9.invoke(obj);
                break;
            case 10:
                Function1 callback10 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(callback10, "$tmp0");
                callback10.invoke(obj);
                break;
            case 11:
                Function1 callback11 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(callback11, "$tmp0");
                callback11.invoke(obj);
                break;
            case 0:
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                break;
            case 1:
                Function1 callback1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(callback1, "$tmp0");
                callback1.invoke(obj);
                break;
            case 2:
                Function1 callback2 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(callback2, "$tmp0");
                callback2.invoke(obj);
                break;
            case 3:
                Function1 callback3 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(callback3, "$tmp0");
                callback3.invoke(obj);
                break;
            case 4:
                Function1 callback4 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(callback4, "$tmp0");
                callback4.invoke(obj);
                break;
            case 6:
                Function1 callback6 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(callback6, "$tmp0");
                callback6.invoke(obj);
                break;
        }
    }

    /**
     * Kind 0 shows or hides the help fragment's progress bar; kind 1 routes an action for the bill
     * fragment either to a web view or to its error callback.
     */
    @Override
    public void onChanged(Object x1) {
        switch (this.kind) {
            case 0:
                IntlHelpFragment helpFragment = (IntlHelpFragment) target;
                // The emitted Integer goes straight to setVisibility, so it must be one of the
                // View visibility constants such as View.VISIBLE or View.GONE.
                Integer num = (Integer) x1;
                int placeholder = IntlHelpFragment.placeholderId;
                Intrinsics.checkNotNullParameter(helpFragment, "this$0");
                ProgressBar progressBar = helpFragment.progressBar;
                // If the progress bar field was never set, Kotlin's uninitialized-property
                // exception is thrown naming pbProgress.
                if (progressBar != null) {
                    Intrinsics.checkNotNullExpressionValue(num, "it");
                    progressBar.setVisibility(num.intValue());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("pbProgress");
                throw null;
            case 1:
                IntlBillFragment billFragment = (IntlBillFragment) target;
                Action action = (Action) x1;
                Intrinsics.checkNotNullParameter(billFragment, "this$0");
                // str stays null unless the action, its data and its web view are all present and
                // the web view has an exit URL. For example, an action with data but no web view
                // takes the error-callback path.
                String str = null;
                if (action != null) {
                    Action.Data data = action.getData();
                    Action.WebView webView = data == null ? null : data.getWebView();
                    if (webView != null) {
                        str = webView.getExitUrl();
                    }
                }
                if (str != null) {
                    Context requireContext = billFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    Intent intent = WebViewActivity.Companion.createIntent(requireContext, action);
                    // If createIntent returns null, nothing opens. Request code 2000 is the code
                    // the fragment gets back in onActivityResult.
                    if (intent != null) {
                        billFragment.startActivityForResult(intent, 2000);
                        return;
                    }
                    return;
                }
                // Without an exit URL the action, which may itself be null, is handed to the
                // fragment's error callback if one is set.
                ActionListener actionListener = billFragment.errorCallback;
                if (actionListener != null) {
                    actionListener.dispatch(action, null);
                    return;
                }
                return;
        }
    }

    /**
     * Counts the latch down once each time the task completes, letting a thread waiting on that
     * latch continue. The task's result is not read, and the continuation result is null.
     */
    @Override
    public final Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        countDownLatch.countDown();
        return null;
    }
}
