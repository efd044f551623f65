/*
 * Passes a swipe-to-refresh gesture to the fragment's own onRefresh after checking that the
 * fragment is not null. The listener does not touch the refresh indicator itself.
 */
package app.support.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.ui.fragment.BaseFragment2;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BaseFragment2 fragment;

    public SwipeRefreshListener(BaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        BaseFragment2 fragment = this.fragment;
        int tag = BaseFragment2.TAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onRefresh();
    }
}
