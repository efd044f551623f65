/*
 * View binding that holds a row's root LinearLayout, its label text, its inner row layout and its
 * help icon, and returns the root from getRoot. There is no inflate or bind method, so callers
 * build it from views they have already found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RowLayoutBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView labelText;
    public final LinearLayout rowLayout;
    public final ImageView helpIcon;

    public RowLayoutBinding(
            LinearLayout root,
            TextView labelText,
            LinearLayout rowLayout,
            LinearLayout innerLayout,
            ImageView footerIcon,
            ImageView helpIcon) {
        this.rootLayout = root;
        this.labelText = labelText;
        this.rowLayout = rowLayout;
        this.helpIcon = helpIcon;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
