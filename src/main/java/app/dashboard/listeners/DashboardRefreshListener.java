/*
 * Forwards a swipe-to-refresh gesture to the dashboard pager fragment's own onRefresh, so the
 * refresh logic lives in the fragment.
 */
package app.dashboard.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DashboardPagerFragment fragment;

    public DashboardRefreshListener(DashboardPagerFragment dashboardPagerFragment) {
        this.fragment = dashboardPagerFragment;
    }

    @Override
    public final void onRefresh() {
        DashboardPagerFragment dashboardPagerFragment = this.fragment;
        int i = DashboardPagerFragment.DEFAULT_TAB_POSITION;
        // A null fragment raises an exception here, on the first gesture rather than at
        // construction.
        Intrinsics.checkNotNullParameter(dashboardPagerFragment, "this$0");
        dashboardPagerFragment.onRefresh();
    }
}
