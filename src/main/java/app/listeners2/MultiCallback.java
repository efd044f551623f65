/*
 * A single callback class whose behaviour depends on its target and kind. As a
 * FragmentResultListener it uses kind to pick between a reward fragment and a quilt fragment. As
 * an RxJava BiFunction it treats the target as a Kotlin Function2 over a list, and
 * onOttTextChanged treats it as an OTT dialog fragment. Each path casts target to the type it
 * needs, so a target of the wrong type fails with ClassCastException when that path runs.
 */
package app.listeners2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentResultListener;

import app.binding.ProgressRecyclerHolder;

import com.alsabex.selfcare.v2.dashboard.reward.RewardFragment;
import com.alsabex.selfcare.v2.quiltV2.view.BaseQuiltFragment;
import com.alsabex.selfcare.v2.user.view.OttDialogFragment;
import com.alsabex.selfcare.v2.user.view.OttViewModel;
import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MultiCallback implements FragmentResultListener, BiFunction {
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object p0, Object p1) {
        // Passes the list and the second value to the function, then casts its result back to
        // List.
        Function2 function = (Function2) this.target;
        List list = (List) p0;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (List) function.invoke(list, p1);
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        switch (kind) {
            // Kind 0 is the reward path; every other kind falls through to the quilt default.
            case 0: {
                RewardFragment fragment = (RewardFragment) this.target;
                int i = RewardFragment.ZERO_COUNT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // Both flags are set before the bundle is handled, so
                // handleRedeemVoucherCountResult runs with them already true.
                fragment.setMultiSelectionPromo(true);
                fragment.setRedeemFlow(true);
                fragment.handleRedeemVoucherCountResult(bundle);
                return;
            }

            default: {
                BaseQuiltFragment fragment = (BaseQuiltFragment) this.target;
                int i11 = BaseQuiltFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");

                // getBoolean yields false when show-loader is absent, so a bundle without the key
                // hides the progress bar.
                if (bundle.getBoolean("show-loader")) {
                    ProgressRecyclerHolder progressRecyclerHolder = fragment.binding;
                    if (progressRecyclerHolder == null) {
                        // An unset binding throws UninitializedPropertyAccessException; the throw
                        // that follows is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    progressRecyclerHolder.progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                ProgressRecyclerHolder progressRecyclerHolder2 = fragment.binding;
                if (progressRecyclerHolder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                progressRecyclerHolder2.progressBar.setVisibility(View.GONE);
                return;
            }
        }
    }

    public void onOttTextChanged(String ottText) {
        OttDialogFragment fragment = (OttDialogFragment) target;
        OttDialogFragment.Companion companion = OttDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        OttViewModel viewModel = fragment.getViewModel();
        Intrinsics.checkNotNullExpressionValue(ottText, "ottText");
        // Wraps the new text in an OttTextChanged action and hands it to the fragment's view
        // model.
        viewModel.onAction(new OttViewModel.Action.OttTextChanged(ottText));
    }

    public final int kind;
    public final Object target;
}
