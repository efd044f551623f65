/*
 * Holds the views of an error panel that the caller passes in through the public constructor.
 * There is no bind or inflate here, so whoever builds it must find the views first.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout error_state: the error panel shown in place of a screen's content.
 */
public final class ErrorStateBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button btnRefresh;
    public final FrameLayout flRoot;
    public final ImageView ivMascot;
    public final TextView tvDescription;
    public final TextView tvTitle;

    public ErrorStateBinding(FrameLayout rootView, Button btnRefresh, FrameLayout flRoot,
                             ImageView ivMascot, TextView tvDescription, TextView tvTitle) {
        // The arguments are stored as given, with no null or type checks.
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.flRoot = flRoot;
        this.ivMascot = ivMascot;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
