package com.alsabex.selfcare.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A class used for pull down to refresh actions.
 */
public class SwipeToRefresh extends SwipeRefreshLayout {
    public int touchSlop;
    public float downX;
    public boolean isHorizontalDrag;

    public SwipeToRefresh(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean canChildScrollUp() {
        // Reports whether the child can still scroll up; true means a pull does not start refresh.
        final AbsListView listView;
        final View child = getChildAt(1);
        if (child instanceof AbsListView) {
            listView = (AbsListView) child;
            // The list counts as scrolled when it is not at its first line, so the refresh
            // action does not conflict with the list's own scrolling.
            return (listView.getChildCount() > 0) && (listView.getFirstVisiblePosition() > 0 || listView
                    .getChildAt(0).getTop() < listView.getPaddingTop());
        }
        // Other children count as scrolled when scrollY is above 0; a missing child throws.
        return child.getScrollY() > 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Only X is read from the copy, which is recycled right after.
                MotionEvent tempEvent = MotionEvent.obtain(event);
                downX = tempEvent.getX();
                isHorizontalDrag = false;
                tempEvent.recycle();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float dx = Math.abs(event.getX() - downX);
                // Once past touch slop sideways, the gesture stays horizontal until the next down,
                // and refresh does not take it.
                if (isHorizontalDrag || dx > touchSlop) {
                    // Horizontal scroll is maybe happening
                    isHorizontalDrag = true;
                    // Do not intercept touch event, let the child handle it
                    return false;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
