/*
 * Holds one page-change callback; of the three constructor arguments, only the callback is kept.
 */
package app.ui.pager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

public final class PagerCallbackHolder {

    public final OnPageChangeCallback pageCallback;

    public PagerCallbackHolder(ViewPager2 viewPager2, OnPageChangeCallback pageCallback, RecyclerView recyclerView) {
        this.pageCallback = pageCallback;
    }
}
