/*
 * Lays items out in a line and, after each scroll along that orientation, scales every attached
 * child by its distance from a reference point. A child at the point is full size, shrinks
 * linearly to 90% at 0.9 of the reference distance, and stays at 90% beyond that. Horizontal
 * scrolling uses the view's centre or half of the first child's width as that point; vertical
 * scrolling uses the view's centre.
 */
package com.alsabex.selfcare.util;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ZoomLayoutManager extends LinearLayoutManager {
    private final float mShrinkAmount = 0.1f;
    private final float mShrinkDistance = 0.9f;
    private final ZoomGravity mZoomGravity = ZoomGravity.CENTER;

    public enum ZoomGravity {
        CENTER,
        START,
    }

    /**
     * Always horizontal and not reversed; because it is protected, only subclasses or same-package
     * code can construct one.
     */
    protected ZoomLayoutManager() {
        super(null, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {

            // Scrolling first means the decorated bounds read below already hold the new offsets.
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);

            float midpoint;

            // the selected gravity picks the reference point
            // center
            if (mZoomGravity == ZoomGravity.CENTER) {
                midpoint = getWidth() / 2.f;
            } else if (mZoomGravity == ZoomGravity.START) {
                View left = getChildAt(0);
                if (left == null) {
                    // With no attached children there is nothing to scale, so the consumed
                    // distance is returned as is.
                    return scrolled;
                }
                midpoint = left.getWidth() / 2.f;
            } else {
                return scrolled;
            }

            float d0 = 0.f;
            // Example: width 1000 gives midpoint 500 and d1 450; a child centred at 725 has d 225
            // and scale 1 - 0.1 * 225 / 450 = 0.95, and one at 1000 is capped at d 450 and gets
            // 0.9.
            float d1 = mShrinkDistance * midpoint;
            float s0 = 1.f;
            float s1 = 1.f - mShrinkAmount;

            for (int i = 0; i < getChildCount(); ++i) {
                View child = getChildAt(i);
                float childMidpoint =
                        (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.f;
                float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
                float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }

            return scrolled;
        } else {
            // Returning 0 tells RecyclerView that none of the horizontal scroll was consumed.
            return 0;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == VERTICAL) {

            int scrolled = getOrientation() == HORIZONTAL ? 0
                    : super.scrollVerticallyBy(dy, recycler, state);
            // The view's vertical centre is always the reference point here, whatever mZoomGravity
            // holds.
            float midpoint = getHeight() / 2.f;
            float d0 = 0.f;
            float d1 = mShrinkDistance * midpoint;
            float s0 = 1.f;
            float s1 = 1.f - mShrinkAmount;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidpoint =
                        (getDecoratedBottom(child) + getDecoratedTop(child)) / 2.f;
                float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
                float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        } else {
            return 0;
        }
    }

}
