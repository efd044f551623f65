/*
 * Gathers the greeting texts, the line list and the continue button of an inflated number
 * selection screen into final fields. bind looks each view up through the private find helper, and
 * the root is kept as a plain View, so a root of any type is accepted.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pk.com.onic.R;

/**
 * View binding for fragment_number_selection: the greeting, the list of lines and continue.
 */
public final class FragmentNumberSelectionBinding implements ViewBinding {
    public final View rootView;
    public final TextView tVHello;
    public final TextView tvWelcome;
    public final TextView tvSelectNumber;
    public final RecyclerView recyclerView;
    public final Button bContinue;

    private FragmentNumberSelectionBinding(View rootView, TextView tVHello, TextView tvWelcome,
            TextView tvSelectNumber, RecyclerView recyclerView, Button bContinue) {
        this.rootView = rootView;
        this.tVHello = tVHello;
        this.tvWelcome = tvWelcome;
        this.tvSelectNumber = tvSelectNumber;
        this.recyclerView = recyclerView;
        this.bContinue = bContinue;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentNumberSelectionBinding bind(View rootView) {
        return new FragmentNumberSelectionBinding(rootView,
                find(rootView, R.id.tVHello), find(rootView, R.id.tvWelcome),
                find(rootView, R.id.tvSelectNumber), find(rootView, R.id.recyclerView),
                find(rootView, R.id.bContinue));
    }

    /**
     * Delegates to ViewBindings.findChildViewById, which searches the views below the root, and
     * turns a miss into NullPointerException carrying the full resource name, for example one
     * ending in :id/bContinue for the continue button. The unchecked result is cast to whatever T
     * the call site expects.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
