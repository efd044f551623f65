/*
 * Minimal view binding that wraps one root view and returns it from getRoot. bind checks the view
 * for null, while the public constructor accepts any value.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * ViewRootBinding - binding that holds only its root view
 */
public final class ViewRootBinding implements ViewBinding {
    public final View rootView;

    public ViewRootBinding(View rootView) {
        this.rootView = rootView;
    }

    public static ViewRootBinding bind(View rootView) {
        // A null view throws NullPointerException with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");
        return new ViewRootBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
