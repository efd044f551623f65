/*
 * When its view stub inflates, hands the inflated view to the fragment's initViews. The fragment's
 * views are therefore set up only once the stub's layout exists, and a null fragment throws before
 * that call.
 */
package app.support.ui;

import android.view.View;
import android.view.ViewStub;

import com.alsabex.selfcare.ui.fragment.BaseFragment2;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentInflateListener implements ViewStub.OnInflateListener {
    public final BaseFragment2 fragment;

    public FragmentInflateListener(BaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        BaseFragment2 fragment = this.fragment;
        int tag = BaseFragment2.TAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "inflated");
        fragment.initViews(view);
    }
}
