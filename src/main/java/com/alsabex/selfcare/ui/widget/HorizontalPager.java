/*
 * A ViewPager whose pages are BasePage objects. Each page is identified by a numeric id and shown
 * through the container view it creates. Adding a page builds a new adapter over the shared pages
 * list and then restores the selected index. All page-change events pass through one internal
 * listener. It forwards them to every listener registered through setOnPageChangeListener and
 * tells the optional PagerController which page is selected. Page ids come from a static counter
 * that every instance shares and that each constructor resets.
 */
package com.alsabex.selfcare.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import pk.com.onic.R;
import androidx.viewpager.widget.ViewPager;

import logging.Logger2;
import androidx.viewpager.widget.PagerAdapter;
import app.widget.BasePage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HorizontalPager extends ViewPager {

    public List<BasePage> pages = new ArrayList<BasePage>(0);
    /**
     * This counter is static, so all pagers share it. It is reset to 0 in every constructor, and
     * the first page added afterwards gets id 1.
     */
    public static int nextPageId = 0;
    public static int mLstIpg = 0;
    /**
     * Listeners added through setOnPageChangeListener collect here, and the internal listener
     * calls each one in order.
     */
    public ArrayList<OnPageChangeListener> mAdIPL = new ArrayList<OnPageChangeListener>(0);

    public PagerController pagerController;

    public HorizontalPager(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        nextPageId = 0;
        final TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.HorizontalPager);
        // -1 means the attribute was not set, and ViewPager's default offscreen limit is kept.
        final int offscreenPageLimit = a.getInt(1, -1);
        if (offscreenPageLimit != -1) {
            setOffscreenPageLimit(offscreenPageLimit);
        }
        a.recycle();
        // The call goes to super because the overridden setOnPageChangeListener only appends to
        // mAdIPL and would never install the internal listener.
        super.setOnPageChangeListener(internalPageChangeListener);
    }

    /**
     * Returns the page at the provided index.
     *
     * @param index The index of the page to return.
     * @return The page at the provided index, or null if the index is out of range
     */
    public BasePage getPage(int index) {
        if (index >= 0 && index < pages.size()) {
            return pages.get(index);
        }
        return null;
    }

    /**
     * Creates the page view and assigns the next page id.
     */
    public final void initPage(final BasePage page) {
        ViewGroup container = page.createView();
        // The counter is pre-incremented, so ids start at 1. Calling initPage again on a page
        // creates a fresh container and gives it a new id.
        page.pageId = ++nextPageId;
        Logger2.tag("PageView").log(new StringBuilder("PageView setPageID Setting Page Id To ").append(page.pageId).toString());
        page.container = container;
    }

    public int getPageCount() {
        return pages.size();
    }

    public OnPageChangeListener internalPageChangeListener = new OnPageChangeListener() {
        //Keep track of previous page
        int denPage = getCurrentItem();

        @Override
        public void onPageSelected(int state) {
            for (int i = 0, cc = mAdIPL.size(); i < cc; ++i) {
                mAdIPL.get(i).onPageSelected(state);
            }
            if (pagerController != null) {
                pagerController.setCurrentPage(state);
            }
            // Both the newly selected index and the previous index must have a page, or a
            // NullPointerException is thrown after the listeners have already run.
            Objects.requireNonNull(HorizontalPager.this.getPage(state));
            Objects.requireNonNull(HorizontalPager.this.getPage(denPage));
            denPage = HorizontalPager.this.getCurrentItem();
        }

        public void onPageScrollStateChanged(int state) {
            for (int i = 0, cc = mAdIPL.size(); i < cc; ++i) {
                mAdIPL.get(i).onPageScrollStateChanged(state);
            }
        }

        public void onPageScrolled(int startPos, float startPosOffset, int startPosOffsetPixels) {
            for (int i = 0, cc = mAdIPL.size(); i < cc; ++i) {
                mAdIPL.get(i).onPageScrolled(startPos, startPosOffset, startPosOffsetPixels);
            }
        }
    };

    public BasePage getCurrentPage() {
        // Unlike getPage, this is not bounds checked. With no pages it throws an
        // IndexOutOfBoundsException.
        return pages.get(getCurrentItem());
    }

    /**
     * Gets the index of current selected page.
     */
    public int getCurrentPageIndex() {
        return getCurrentItem();
    }

    public BasePage getNextPage() {
        // With 3 pages and the current item at 2, the test is 2 < 2, which is false, so the result
        // is null.
        boolean nextPageAvailable = (getCurrentItem() < getPageCount() - 1);
        BasePage page = null;
        if (nextPageAvailable) {
            page = pages.get(getCurrentItem() + 1);
        }
        return page;
    }

    public BasePage getPreviousPage() {
        boolean pageAvailable = (getCurrentItem() != 0);
        BasePage page = null;
        if (pageAvailable) {
            page = pages.get(getCurrentItem() - 1);
        }
        return page;
    }

    /**
     * Set selected page.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        // The switch happens first. Only then does an index with no page throw a
        // NullPointerException.
        Objects.requireNonNull(getPage(item));
    }

    @Override
    public void setOnPageChangeListener(final OnPageChangeListener listener) {
        // The listener is added rather than replacing earlier ones. Removal goes through
        // removeOnPageChangeListener.
        mAdIPL.add(listener);
    }

    public void setPagerController(PagerController controller) {
        pagerController = controller;
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        mAdIPL.remove(listener);
    }

    /**
     * Set selected page with animation
     */
    @Override
    public void setCurrentItem(int item, boolean smoothNotInstant) {
        super.setCurrentItem(item, smoothNotInstant);
        Objects.requireNonNull(getPage(item));
    }

    // **************** method for adding page views **************
    public int addPage(final BasePage page) {
        // initPage gives the page its id and container before it joins the list, so
        // instantiateItem can reuse that container.
        initPage(page);
        pages.add(page);
        // The index is saved before the adapter swap, and setCurrentItem restores it afterwards so
        // the same page stays selected.
        mLstIpg = getCurrentItem();
        PageAdapter adapter = new PageAdapter(pages);
        setAdapter(adapter);
        setCurrentItem(mLstIpg);
        // This equals the id that initPage has just given the new page.
        return nextPageId;
    }

    public class PageAdapter extends PagerAdapter {

        /**
         * This is the pager's own pages list, not a copy.
         */
        public final List<BasePage> pageList;

        public PageAdapter(List<BasePage> pageList) {

            this.pageList = pageList;
        }

        @Override
        public int getCount() {
            return pageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its container view, so a view matches only itself.
            return view == object;
        }

        @Override
        public void destroyItem(View collection, int position, Object view) {
            ((ViewPager) collection).removeView((View) view);

        }

        @Override
        public Object instantiateItem(View container, int position) {
            BasePage tempPage = pageList.get(position);
            ViewGroup viewGroup = tempPage.container;

            // A page without a container gets one here, and initPage also gives it a new id.
            if (viewGroup == null) {
                initPage(tempPage);
                viewGroup = tempPage.container;
            }

            ((ViewPager) container).addView(viewGroup, 0);
            return viewGroup;

        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null means no adapter state is saved or restored.
            return null;
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public void startUpdate(View container) {

        }

    }
}
