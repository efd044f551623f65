/*
 * Base binding for a screen rooted in a RelativeLayout. It exposes that root plus two child
 * bindings, an ErrorBinding and a ToolbarBinding, taken from the constructor's arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.ui.widget.SwipeToRefresh;

public abstract class HeaderRelativeLayoutBindingBase extends ViewDataBinding {
    /**
     * This is the first RelativeLayout argument. The later relativeLayout2 argument is a different
     * view.
     */
    public final RelativeLayout rootLayout;
    /**
     * Holds the ErrorBinding passed to the constructor.
     */
    public final ErrorBinding headerBinding;
    public final ToolbarBinding toolbarBinding;

    public HeaderRelativeLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout relativeLayout, Button button, Button button2, FrameLayout frameLayout, CoordinatorLayout coordinatorLayout, TextView textView, ConstraintLayout constraintLayout, ErrorBinding errorBinding, RelativeLayout relativeLayout2, SwipeToRefresh swipeToRefresh, ConstraintLayout constraintLayout2, ToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = relativeLayout;
        this.headerBinding = errorBinding;
        this.toolbarBinding = toolbarBinding;
    }
}
