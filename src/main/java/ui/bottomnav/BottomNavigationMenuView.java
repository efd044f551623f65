/*
 * Menu view that lays out bottom navigation items in a single row and decides each item's width.
 * onMeasure fills itemWidths, measures each visible child at exactly that width and sums the
 * results for its own width. onLayout then places the children edge to edge in the same order.
 * Widths come either from a shifting scheme, where the selected item gets a wider share, or from
 * an even split. Leftover pixels go one at a time to the earliest visible items.
 */
package ui.bottomnav;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.e_2;

import pk.com.onic.R;

import t0.b0_2;

public class BottomNavigationMenuView
extends fh.d_2 {
    public final int activeItemMaxWidth;
    public final int activeItemMinWidth;
    public boolean itemHorizontalTranslation;
    public final int itemMaxWidth;
    public final int itemMinWidth;
    /**
     * Holds one width per child; its size of 5 matches the five-item cap in
     * BottomNavigationView.getMaxItemCount.
     */
    public int[] itemWidths;

    public BottomNavigationMenuView(Context context) {
        super(context);
        // Wraps content in both directions and centres itself (gravity 17) inside its FrameLayout
        // parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        this.setLayoutParams(layoutParams);
        Resources resources = this.getResources();
        this.itemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        this.itemMinWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        this.activeItemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        this.activeItemMinWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
        this.itemWidths = new int[5];
    }

    @Override
    public fh.a_2 e(Context context) {
        return new BottomNavigationItemView(context);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = this.getChildCount();
        int width = right - left;
        int height = bottom - top;
        int offset = 0;
        for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            // Children with visibility 8 (GONE) take no space and do not advance the offset.
            if (child.getVisibility() == 8) continue;
            // When the direction call returns 1, children are placed from the right edge leftward,
            // in the same order.
            if (b0_2.e_2.d(this) == 1) {
                int childRight = width - offset;
                child.layout(childRight - child.getMeasuredWidth(), 0, childRight, height);
            } else {
                child.layout(offset, 0, child.getMeasuredWidth() + offset, height);
            }
            offset += child.getMeasuredWidth();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        e_2 menu = this.getMenu();
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int itemCount = menu.l().size();
        int childCount = this.getChildCount();
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(heightSize, 1073741824);
        // Shifting widths are used only when f() returns true for the label mode and item count
        // and horizontal translation is enabled.
        if (this.f(this.getLabelVisibilityMode(), itemCount) && this.itemHorizontalTranslation) {
            View selectedChild = this.getChildAt(this.getSelectedItemPosition());
            int activeWidth = this.activeItemMinWidth;
            if (selectedChild.getVisibility() != 8) {
                selectedChild.measure(View.MeasureSpec.makeMeasureSpec(this.activeItemMaxWidth, Integer.MIN_VALUE), heightSpec);
                activeWidth = Math.max(activeWidth, selectedChild.getMeasuredWidth());
            }
            int inactiveCount = itemCount - (selectedChild.getVisibility() == 8 ? 0 : 1);
            // Example: width 400, four items, the selected child measuring 120, activeItemMax 168,
            // itemMin 56 and itemMax 96. The active width is min(400-168, 120) = 120, leaving 280;
            // each inactive item gets min(93, 96) = 93, and the 1 leftover pixel goes to the first
            // visible child.
            int activeItemWidth = Math.min(width - this.itemMinWidth * inactiveCount, Math.min(activeWidth, this.activeItemMaxWidth));
            int remaining = width - activeItemWidth;
            // Dividing by 1 when there are no inactive items avoids a division by zero.
            int inactiveItemWidth = Math.min(remaining / (inactiveCount == 0 ? 1 : inactiveCount), this.itemMaxWidth);
            int extra = remaining - inactiveCount * inactiveItemWidth;
            for (int i = 0; i < childCount; ++i) {
                if (this.getChildAt(i).getVisibility() != 8) {
                    this.itemWidths[i] = i == this.getSelectedItemPosition() ? activeItemWidth : inactiveItemWidth;
                    if (extra > 0) {
                        this.itemWidths[i]++;
                        --extra;
                    }
                } else {
                    this.itemWidths[i] = 0;
                }
            }
        } else {
            // Even split capped at the active maximum: for example, width 400 over three items
            // with a 168 cap gives 133 each, plus 1 extra pixel for the first visible item.
            int itemWidth = Math.min(width / (itemCount == 0 ? 1 : itemCount), this.activeItemMaxWidth);
            int extra = width - itemCount * itemWidth;
            for (int i = 0; i < childCount; ++i) {
                if (this.getChildAt(i).getVisibility() != 8) {
                    int[] widths = this.itemWidths;
                    widths[i] = itemWidth;
                    if (extra > 0) {
                        widths[i]++;
                        --extra;
                    }
                } else {
                    this.itemWidths[i] = 0;
                }
            }
        }
        int totalWidth = 0;
        for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() == 8) continue;
            // Each visible child is measured at exactly its assigned width and at the full height.
            child.measure(View.MeasureSpec.makeMeasureSpec(this.itemWidths[i], 1073741824), heightSpec);
            child.getLayoutParams().width = child.getMeasuredWidth();
            totalWidth += child.getMeasuredWidth();
        }
        // The view's own width is the sum of the child widths rather than the offered width; its
        // height follows the incoming spec.
        this.setMeasuredDimension(View.resolveSizeAndState(totalWidth, View.MeasureSpec.makeMeasureSpec(totalWidth, 1073741824), 0), View.resolveSizeAndState(heightSize, heightMeasureSpec, 0));
    }

    public void setItemHorizontalTranslationEnabled(boolean enabled) {
        this.itemHorizontalTranslation = enabled;
    }
}
