/*
 * View binding for a layout with a Lottie animation view and two text lines. bind casts the root
 * to ConstraintLayout and looks up animation_view, text_view and text_view2 through
 * RequiredViews.find, and the constructor stores them. getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import app.binding.RequiredViews;
import pk.com.onic.R;

public final class LottieLoaderBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView animationView;
    public final TextView textView;
    public final TextView textView2;

    /** The upper text line (text_view), where the loyalty slides put their title. */
    public final TextView subtitleText;

    /** The lower text line (text_view2). */
    public final TextView titleText;

    public LottieLoaderBinding(
            ConstraintLayout root,
            LottieAnimationView animationView,
            TextView textView,
            TextView textView2) {
        this.rootLayout = root;
        this.animationView = animationView;
        this.textView = textView;
        this.textView2 = textView2;
        // These two fields are extra names over the same two widgets, so text set through either
        // name changes the same view.
        this.subtitleText = textView;
        this.titleText = textView2;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static LottieLoaderBinding bind(View rootView) {
        // The root view must be a ConstraintLayout, or the cast throws ClassCastException.
        return new LottieLoaderBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.animation_view),
                RequiredViews.find(rootView, R.id.text_view),
                RequiredViews.find(rootView, R.id.text_view2));
    }
}
