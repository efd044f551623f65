/*
 * When the error-state view stub inflates, builds an ErrorStateBinding from the inflated view's
 * refresh button, mascot image, description and title, and stores it on the fragment. The inflated
 * view is cast to FrameLayout, so the stub's layout root must be one.
 */
package app.support.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsabex.selfcare.ui.fragment.BaseFragment2;
import databinding.ErrorStateBinding;
import pk.com.onic.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class BindingInflateListener implements ViewStub.OnInflateListener {
    public final BaseFragment2 fragment;

    public BindingInflateListener(BaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        BaseFragment2 fragment = this.fragment;
        int tag = BaseFragment2.TAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // id always holds the child looked up most recently, so the exception below names the
        // first missing view.
        int id = R.id.btnRefresh;
        Button button = ViewBindings.findChildViewById(view, R.id.btnRefresh);
        if (button != null) {
            FrameLayout root = (FrameLayout) view;
            id = R.id.ivMascot;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.ivMascot);
            if (imageView != null) {
                id = R.id.tvDescription;
                TextView textView = ViewBindings.findChildViewById(view, R.id.tvDescription);
                if (textView != null) {
                    id = R.id.tvTitle;
                    TextView textView2 = ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView2 != null) {
                        // The root FrameLayout is passed twice, once as the binding root and once
                        // for a second FrameLayout slot.
                        fragment.errorBinding = new ErrorStateBinding(root, button, root, imageView, textView, textView2);
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four children is absent; for example, if only tvTitle is
        // missing, the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
