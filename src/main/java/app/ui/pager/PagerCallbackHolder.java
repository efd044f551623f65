package app.ui.pager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.c_2;

public final class PagerCallbackHolder {

    public final c_2 pageCallback;

    /**
     * The pager and recycler view are accepted but not stored; only the callback is kept.
     */
    public PagerCallbackHolder(ViewPager2 viewPager2, c_2 pageCallback, RecyclerView recyclerView) {
        this.pageCallback = pageCallback;
    }
}
