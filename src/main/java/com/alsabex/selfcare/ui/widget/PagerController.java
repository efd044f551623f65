package com.alsabex.selfcare.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import pk.com.onic.R;

/**
 * Draws one dot per page, the current page in a different color, centered in the view.
 */
public class PagerController extends View {

    /**
     * Paint object used to draw the dots.
     */
    public Paint dotPaint;
    /**
     * X coordinate of the first dot, chosen so that the dots are centered in the view.
     */
    public int dotsStartX;
    /**
     * Radius of the dot circle to be drawn.
     */
    public int dotRadius = 3;
    /**
     * Distance between each dot.
     */
    public int dotSpacing = 8;
    /**
     * Number of pages.
     */
    public int pageCount;
    /**
     * Current page index.
     */
    public int currentPage = 0;
    /**
     * Dot color of current page.
     */
    public int selectedDotColor;
    /**
     * Dot color of other pages.
     */
    public int unselectedDotColor;
    public HorizontalPager pager;

    public PagerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStrokeWidth(2);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Apply dp dimensions
        dotRadius = dpToPx(dotRadius, context);
        dotSpacing = dpToPx(dotSpacing, context);
        selectedDotColor = context.getResources().getColor(R.color.white);
        unselectedDotColor = context.getResources().getColor(R.color.gray);
    }

    /**
     * Converts a dp value to pixels using the density of the device.
     *
     * @param spec    The value in dp.
     * @param context Context passed in.
     * @return the value in pixels.
     */
    public static int dpToPx(final float spec, final Context context) {
        final DisplayMetrics metrics =
                context.getResources().getDisplayMetrics();
        // 160 dpi is 1x; 3dp at 480 dpi gives 9px, rounded down.
        return (int) (spec * (metrics.densityDpi / 160f));
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Getter for pageCount variable.
     *
     * @return The total number of pages.
     */
    public int getPageCount() {
        return pageCount;
    }

    public HorizontalPager getPager() {
        return pager;
    }

    /**
     * Draw a series of dots at the given pageCount, centering them in the current view.
     *
     * @param canvas The canvas on which dots are to be drawn.
     */
    @Override
    public void onDraw(Canvas canvas) {
        int xOffset = getWidth() / 2;
        // Find how far to the left to push the dots from CENTER
        int pixToLeft = pageCount - 1;
        // Each step is 2r + spacing, so half the row is (r + spacing/2) * (n - 1); with r 9,
        // spacing 24, n 3 the first dot is 42px left of center.
        dotsStartX = xOffset - ((dotRadius + (dotSpacing / 2)) * pixToLeft);
        for (int i = 0; i < pageCount; ++i) {
            // If this is the current page, color it differently than the others
            dotPaint.setColor(
                    (i == currentPage) ? selectedDotColor : unselectedDotColor);
            canvas.drawCircle(dotsStartX + ((dotRadius * 2) + dotSpacing) * i,
                    getHeight() / 2, dotRadius, dotPaint);
        }

        super.onDraw(canvas);
    }

    /**
     * Set the current page that should be marked as the active one.
     *
     * @param page The current page.
     */
    public void setCurrentPage(final int page) {
        currentPage = page;
        invalidate();
    }

    /**
     * The new radius and spacing are shown only on the next redraw, as no invalidate is made here.
     */
    public void setDotRadius(final int radius) {
        dotRadius = dpToPx(radius, getContext());
    }

    public void setDotSpacing(final int spacing) {
        dotSpacing = dpToPx(spacing, getContext());
    }

    /**
     * Set the number of pages that should be represented by the dots.
     *
     * @param numPages The number of pages.
     */
    public void setPageCount(final int numPages) {
        // Zero pages is allowed and draws no dots.
        if (numPages < 0) {
            throw new IllegalArgumentException("Page count must be a positive number");
        }
        pageCount = numPages;
        // A single page hides the dots but keeps their space; zero pages stays visible with
        // nothing drawn.
        setVisibility((numPages == 1) ? INVISIBLE : VISIBLE);
    }

    public void setPager(HorizontalPager pager) {
        this.pager = pager;
        // Takes a one-time snapshot of the count; pages added later need setPageCount again.
        setPageCount(pager.getPageCount());
    }

    /**
     * Set the number of pages that should be represented by the dots.
     *
     * @param numPages The number of pages.
     */
    public void setPagerCount(final int numPages) {
        setPageCount(numPages);
    }

    /**
     * Setter for SelectedDotColor.
     *
     * @param color Color of the current dot.
     */
    public void setSelectedDotColor(int color) {
        selectedDotColor = color;
    }

    /**
     * Setter for UnselectedDotColor.
     *
     * @param color Color of the other dots.
     */
    public void setUnSelectedDotColor(int color) {
        unselectedDotColor = color;
    }
}
