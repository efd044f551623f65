/*
 * Bottom navigation bar built on the shared navigation base class, with a five-item cap. Its
 * constructor reads styled attributes into the horizontal-translation flag and the minimum height,
 * then registers BottomNavInsetsListener for insets. onMeasure turns a non-exact height into an
 * exact one, bounded by that minimum plus the vertical padding.
 */
package ui.bottomnav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.c1_2;

import dh.j_2;
import dh.l_2;

import fh.f_2;

import pk.com.onic.R;

public class BottomNavigationView
extends f_2 {
    public BottomNavigationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.bottomNavigationStyle, R.style.Widget_Design_BottomNavigationView);
        c1_2 attributes = j_2.e(this.getContext(), attributeSet, com.bumptech.glide.manager.a_2.j, R.attr.bottomNavigationStyle, R.style.Widget_Design_BottomNavigationView);
        // Attribute 1 is read with true as its fallback.
        this.setItemHorizontalTranslationEnabled(attributes.a(1, true));
        if (attributes.p(0)) {
            this.setMinimumHeight(attributes.f(0, 0));
        }
        // The wrapped attribute array is recycled once both reads are done, so it must not be read
        // after this.
        attributes.b.recycle();
        l_2.a((View)this, new BottomNavInsetsListener(this));
    }

    @Override
    public int getMaxItemCount() {
        return 5;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int suggestedMinimumHeight = this.getSuggestedMinimumHeight();
        // Example: an AT_MOST spec of 200, a minimum height of 56 and padding of 0 top and 8
        // bottom give an exact height of min(200, 64) = 64. Exact specs pass through unchanged.
        if (View.MeasureSpec.getMode(heightMeasureSpec) != 1073741824 && suggestedMinimumHeight > 0) {
            int paddingTop = this.getPaddingTop();
            int minHeight = this.getPaddingBottom() + paddingTop + suggestedMinimumHeight;
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.min(View.MeasureSpec.getSize(heightMeasureSpec), minHeight), 1073741824);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setItemHorizontalTranslationEnabled(boolean enabled) {
        // Only a real change updates the menu view and calls the presenter, so repeat calls with
        // the same value do nothing.
        if (((BottomNavigationMenuView)this.getMenuView()).itemHorizontalTranslation != enabled) {
            ((BottomNavigationMenuView)this.getMenuView()).setItemHorizontalTranslationEnabled(enabled);
            this.getPresenter().d(false);
        }
    }

    @Deprecated
    public void setOnNavigationItemReselectedListener(NavigationItemReselectedListener navigationItemReselectedListener) {
        this.setOnItemReselectedListener(navigationItemReselectedListener);
    }

    @Deprecated
    public void setOnNavigationItemSelectedListener(NavigationItemSelectedListener navigationItemSelectedListener) {
        this.setOnItemSelectedListener(navigationItemSelectedListener);
    }

    @Deprecated
    public static interface NavigationItemReselectedListener
    extends f_2.b_2 {
    }

    @Deprecated
    public static interface NavigationItemSelectedListener
    extends f_2.c_2 {
    }
}
