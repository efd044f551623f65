/*
 * Plain view binding over a ConstraintLayout that also carries a view, a text view and an integer
 * bindingType fixed at construction. getRoot delegates to getRootLayout whatever the bindingType.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLayoutBinding implements ViewBinding {
    public final int bindingType;
    public final ConstraintLayout rootLayout;
    /**
     * Declared as Object even though the constructor takes a View, so callers must cast it back
     * before using it as a view.
     */
    public final Object view;
    public final TextView textView;

    public ConstraintLayoutBinding(
            ConstraintLayout root,
            View view,
            TextView textView,
            int bindingType) {
        this.bindingType = bindingType;
        this.rootLayout = root;
        this.view = view;
        this.textView = textView;
    }

    // Every binding type resolves to the same root layout.
    public ConstraintLayout getRootLayout() {
        switch (bindingType) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    @Override
    public View getRoot() {
        switch (bindingType) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }
}
