package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root; the nav host view passed in is not kept.
 */
public final class FragmentContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * The fragment container argument is accepted but dropped, so it cannot be reached through
     * this binding.
     */
    public FragmentContainerBinding(ConstraintLayout root, FragmentContainerView fragmentActivityMainNavHost) {
        this.rootLayout = root;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
