/*
 * Smoothly scrolls the quilt fragment's list vertically by a pixel offset, easing in and out over
 * 200 milliseconds.
 */
package app.dashboard.listeners;

import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.v2.quiltV2.view.QuiltV2Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerScrollRunnable implements Runnable {
    public final QuiltV2Fragment fragment;
    /**
     * Boxed offset; a null value throws when the runnable runs rather than when it is created.
     */
    public final Integer offsetY;

    public RecyclerScrollRunnable(QuiltV2Fragment quiltV2Fragment, Integer num) {
        this.fragment = quiltV2Fragment;
        this.offsetY = num;
    }

    @Override
    public final void run() {
        QuiltV2Fragment quiltV2Fragment = this.fragment;
        Integer num = this.offsetY;
        Intrinsics.checkNotNullParameter(quiltV2Fragment, "this$0");
        RecyclerView recyclerView = quiltV2Fragment.recyclerView;
        if (recyclerView != null) {
            Intrinsics.checkNotNullExpressionValue(num, "y");
            // The x delta is 0, so only the vertical position changes; a negative offset scrolls
            // up.
            recyclerView.smoothScrollBy(0, num, new AccelerateDecelerateInterpolator(), 200);
        } else {
            // An unset recyclerView throws here instead of the scroll being skipped.
            Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        }
    }
}
