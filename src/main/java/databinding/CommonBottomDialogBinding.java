/*
 * Binds a bottom dialog's root, two buttons, two images and two texts; bind looks each one up with
 * findViewById and passes them to the private constructor.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import pk.com.onic.R;

/**
 * View binding of layout common_bottom_dialog.
 */
public final class CommonBottomDialogBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot, which returns it as a LinearLayout rather than a
     * plain View.
     */
    private final LinearLayout rootView;
    public final Button btnNegative;
    public final Button btnPositive;
    public final ImageView dismissBtn;
    public final ImageView ivImage;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    private CommonBottomDialogBinding(LinearLayout rootView, Button btnNegative, Button btnPositive,
                                      ImageView dismissBtn, ImageView ivImage, TextView tvSubtitle,
                                      TextView tvTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.dismissBtn = dismissBtn;
        this.ivImage = ivImage;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommonBottomDialogBinding bind(View rootView) {
        // findViewById returns null for an id that is missing from the layout, and the constructor
        // stores such nulls as they are. A root that is not a LinearLayout throws
        // ClassCastException here.
        return new CommonBottomDialogBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.btnNegative), rootView.findViewById(R.id.btnPositive),
                rootView.findViewById(R.id.dismissBtn), rootView.findViewById(R.id.ivImage),
                rootView.findViewById(R.id.tvSubtitle), rootView.findViewById(R.id.tvTitle));
    }
}
