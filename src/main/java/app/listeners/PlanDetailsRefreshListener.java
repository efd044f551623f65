/*
 * Forwards a swipe-to-refresh gesture from a SwipeRefreshLayout to the plan details fragment given
 * at construction by calling that fragment's onRefresh.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.ui.shop.PlanDetailsFragment;

public final class PlanDetailsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PlanDetailsFragment fragment;

    public PlanDetailsRefreshListener(PlanDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.onRefresh();
    }
}
