package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pk.com.onic.R;

/**
 * View binding for telco_number_item: one phone number row.
 */
public final class TelcoNumberItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView telcoNumberText;

    private TelcoNumberItemBinding(FrameLayout rootView, TextView telcoNumberText) {
        this.rootView = rootView;
        this.telcoNumberText = telcoNumberText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TelcoNumberItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.telco_number_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TelcoNumberItemBinding bind(View rootView) {
        TextView telcoNumberText = ViewBindings.findChildViewById(rootView, R.id.telcoNumberText);
        if (telcoNumberText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.telcoNumberText)));
        }
        return new TelcoNumberItemBinding((FrameLayout) rootView, telcoNumberText);
    }
}
