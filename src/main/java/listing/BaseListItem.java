/*
 * Each concrete item declares its layout resource and inflates or rebinds its own row.
 */
package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a BaseListAdapter: it names its layout and binds its own view, reusing the given view
 * when there is one.
 */
public abstract class BaseListItem {

    /**
     * Should give the same value every time for one item, since the adapter derives the item's
     * view type from it.
     */
    public abstract int getLayoutId();

    public abstract View getView(View view, LayoutInflater inflater, ViewGroup viewGroup);
}
