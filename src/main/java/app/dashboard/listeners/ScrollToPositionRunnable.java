/*
 * Smoothly scrolls the quilt fragment's list until a given adapter position is reached, using a
 * TopSnapScroller created from the fragment's context and started through the list's layout
 * manager.
 */
package app.dashboard.listeners;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.v2.quiltV2.view.QuiltV2Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionRunnable implements Runnable {
    public final QuiltV2Fragment fragment;
    public final int position;

    public ScrollToPositionRunnable(QuiltV2Fragment quiltV2Fragment, int i) {
        this.fragment = quiltV2Fragment;
        this.position = i;
    }

    @Override
    public final void run() {
        QuiltV2Fragment quiltV2Fragment = this.fragment;
        int i = this.position;
        Intrinsics.checkNotNullParameter(quiltV2Fragment, "this$0");
        // requireContext throws if the fragment is detached, so this runnable must run while the
        // fragment is attached.
        Context requireContext = quiltV2Fragment.requireContext();
        RecyclerView.SmoothScroller topSnapScroller = new TopSnapScroller(requireContext);
        topSnapScroller.setTargetPosition(i);
        RecyclerView recyclerView = quiltV2Fragment.recyclerView;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Without a layout manager the scroll is skipped silently, while an unset recyclerView
            // throws.
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(topSnapScroller);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        }
    }
}
