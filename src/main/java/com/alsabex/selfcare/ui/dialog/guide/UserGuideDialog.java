/*
 * Shows a promo-style dialog screen with the user guide layout: a scrolling description and a
 * horizontal pager whose container height comes from the screen width. onCreate lets the parent
 * set up the screen, then wraps the content root in GuideViewHolder, hides the parent's progress
 * bar and sets the description text. The other overrides supply the white toolbar, black text and
 * dark close icon.
 */
package com.alsabex.selfcare.ui.dialog.guide;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.alsabex.selfcare.ui.widget.HorizontalPager;
import com.alsabex.selfcare.ui.widget.PagerController;

import pk.com.onic.R;

import app.dialog4.PromoDialogActivity;

public class UserGuideDialog extends PromoDialogActivity {
    public Handler handler = new Handler(Looper.getMainLooper());
    public GuideViewHolder guideHolder;

    @Override
    public int getLayoutId() {
        return R.layout.user_guide_dialog_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, since it looks up the layout's views under
        // android.R.id.content.
        guideHolder = new GuideViewHolder(findViewById(android.R.id.content));
        views.progressBar.setVisibility(View.GONE);
        guideHolder.description.setText(getSubtitle());
    }

    @Override
    public int getToolbarBackgroundColor() {
        return R.color.white;
    }

    @Override
    public int getTextColor() {
        return R.color.black;
    }

    @Override
    public int getCloseIcon() {
        return R.drawable.ic_close_dark;
    }

    @Override
    public void onDialogClosed(View v) {
        throw new NullPointerException();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getTitle() {
        throw new NullPointerException();
    }

    @Override
    public String getSubtitle() {
        throw new NullPointerException();
    }

    /**
     * Inner class so it can reach the activity's getSystemService; it sizes the pager container
     * once, at construction.
     */
    public class GuideViewHolder {
        public final TextView description;
        public final HorizontalPager pager;
        public final View pagerContainer;

        public GuideViewHolder(View rootView) {
            description = (TextView) rootView.findViewById(R.id.guide_description);
            // ScrollingMovementMethod lets a long description scroll inside its own TextView.
            description.setMovementMethod(new ScrollingMovementMethod());

            pager = (HorizontalPager) rootView.findViewById(R.id.horizontal_pager);
            PagerController controller = (PagerController) rootView.findViewById(R.id.pager_controller);
            pagerContainer = rootView.findViewById(R.id.pager_container);

            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            // pager height follows the screen width
            DisplayMetrics displaymetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displaymetrics);
            // Integer math gives 17/30 of the width; e.g. a 1080 px wide display yields 1080 * 17
            // / 30 = 612 px.
            int height = displaymetrics.widthPixels * 17 / 30;

            ViewGroup.LayoutParams layoutParams = pagerContainer.getLayoutParams();
            layoutParams.height = height;
            pagerContainer.setLayoutParams(layoutParams);

            pagerContainer.requestLayout();
        }
    }


}
