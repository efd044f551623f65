/*
 * A list view that animates its children in once, on the first layout pass where enough children
 * exist. While that animation runs it blocks all touches. It also declines to intercept downward
 * drags that start while the list is at its top, leaving those gestures to a parent. The touch
 * state recorded on ACTION_DOWN is used by the later events of the same gesture.
 */
package com.alsabex.selfcare.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alsabex.selfcare.AmApplication;

import app.widget.ResetLoadingFlagRunnable;

import app.ui.UiUtils;
import app.ui.ViewAnimations;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A custom list view class used by home screen
 */
public class HomeListView extends ListView {

    /**
     * Used to animate the list view items. If set to true, list view items will be animated when
     * they are displayed.
     */
    public boolean animateOnLayout = true;
    public int animationOffset = UiUtils.dpToPx(AmApplication.getAppContext(), 36);
    /**
     * While this is true, dispatchTouchEvent consumes every event without passing it on. onLayout
     * sets it before starting the animation.
     */
    public AtomicBoolean touchBlocked = new AtomicBoolean(false);
    /**
     * This class never sets it. onLayout animates only after outside code sets it to true.
     */
    public boolean layoutReady;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public float touchStartY;

    public HomeListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        if (touchBlocked.get()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Check if touch is from the top of the list as we dont want to capture vertical touches
        // initiated from another location.
        try {
            final int action = ev.getAction() & MotionEvent.ACTION_MASK;

            if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                // Clearing the pointer on UP or CANCEL means the top-of-list check below is
                // skipped for that event.
                activePointerId = MotionEvent.INVALID_POINTER_ID;
            }

            if (action != MotionEvent.ACTION_DOWN) {
                if (activePointerId != MotionEvent.INVALID_POINTER_ID) {
                    // Positive or zero means the finger has moved down since ACTION_DOWN. For
                    // example, a touch that starts at 100 and is now at 140 gives 40.
                    final float yDiff =
                            ev.getY(ev.findPointerIndex(activePointerId)) - touchStartY;
                    if (!(yDiff < 0)) {
                        // The list counts as at its top when it has no children, or when the first
                        // item is shown with its top exactly at the top padding.
                        if (getChildCount() == 0 || (getFirstVisiblePosition() == 0
                                && getChildAt(0).getTop() - getPaddingTop() == 0)) {
                            // Returning false keeps the list from taking the gesture, so a parent
                            // can handle the downward pull.
                            return false;
                        }
                    }
                }
            } else {
                // The start Y and the first pointer's id are stored for the moves that follow in
                // this gesture.
                touchStartY = ev.getY();
                activePointerId = ev.getPointerId(0);
            }
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right,
            final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (animateOnLayout && layoutReady) {
            int childCount = getChildCount();
            // With two or fewer children nothing happens and animateOnLayout stays true, so a
            // later layout pass tries again.
            if (childCount > 2) {
                touchBlocked.set(true);
                // A ResetLoadingFlagRunnable built from this view is posted to run 1500 ms later.
                postDelayed(new ResetLoadingFlagRunnable(this), 1500);
                for (int counter = 0; counter < childCount; counter++) {
                    final View currentTileView = getChildAt(counter);
                    // Each child is passed its position as the index, along with the fixed offset.
                    ViewAnimations
                            .animateFadeInBounce(currentTileView, counter, animationOffset);
                }
                // Clearing the flag stops later layout passes from animating again.
                animateOnLayout = false;
            }
        }
    }
}
