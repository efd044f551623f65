/*
 * Forwards a swipe-to-refresh gesture from a SwipeRefreshLayout to the shop fragment given at
 * construction by calling that fragment's onRefresh.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.ui.shop.ShopFragment;

public final class ShopRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ShopFragment fragment;

    public ShopRefreshListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.onRefresh();
    }
}
