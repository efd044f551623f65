/*
 * View binding for the fragment_container layout. inflate builds the view tree and hands its root
 * to bind. bind requires a fragmentContainerView child and wraps the root as a ConstraintLayout.
 * Only the root is kept, and getRoot returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pk.com.onic.R;

public final class FragmentContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public FragmentContainerBinding(ConstraintLayout root, FragmentContainerView fragmentActivityMainNavHost) {
        this.rootLayout = root;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static FragmentContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the returned view is the layout root itself
        // and not the parent, while the parent still supplies layout parameters. addView then
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContainerBinding bind(View rootView) {
        FragmentContainerView container = ViewBindings.findChildViewById(rootView, R.id.fragmentContainerView);
        if (container == null) {
            // The message carries the full resource name of the missing id.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.fragmentContainerView)));
        }
        // The root view must be a ConstraintLayout, or the cast throws ClassCastException.
        return new FragmentContainerBinding((ConstraintLayout) rootView, container);
    }
}
