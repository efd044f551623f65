/*
 * Switches the dashboard pager to a tab and then tells that tab's quilt fragment to update its
 * scroll state for a tag.
 */
package app.dashboard.listeners;

import androidx.viewpager.widget.ViewPager;

import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment;
import com.alsabex.selfcare.v2.quiltV2.view.QuiltV2Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectRunnable implements Runnable {
    public final DashboardPagerFragment fragment;
    public final int position;
    /**
     * Passed unchanged to updateScrollState of the fragment at position.
     */
    public final String tag;

    public TabSelectRunnable(DashboardPagerFragment dashboardPagerFragment, int i, String str) {
        this.fragment = dashboardPagerFragment;
        this.position = i;
        this.tag = str;
    }

    @Override
    public final void run() {
        DashboardPagerFragment dashboardPagerFragment = this.fragment;
        int i = this.position;
        String str = this.tag;
        int i2 = DashboardPagerFragment.DEFAULT_TAB_POSITION;
        Intrinsics.checkNotNullParameter(dashboardPagerFragment, "this$0");
        ViewPager viewPager = dashboardPagerFragment.viewPager;
        if (viewPager != null) {
            // true animates the page change rather than jumping.
            viewPager.setCurrentItem(i, true);
        }
        // The fragment is looked up by the same position after the switch; a missing adapter or
        // fragment, like a missing pager, simply skips that step.
        DashboardPagerFragment.DashboardPagerAdapter dashboardPagerAdapter = dashboardPagerFragment.pagerAdapter;
        if (dashboardPagerAdapter != null) {
            QuiltV2Fragment quiltV2Fragment = dashboardPagerAdapter.getFragmentAt(i);
            if (quiltV2Fragment != null) {
                quiltV2Fragment.updateScrollState(str);
            }
        }
    }
}
