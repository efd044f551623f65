/*
 * Adapts a mutable list of BaseListItem to a ListView-style widget. The count, the item and the id
 * come straight from items, and getView hands binding to the item itself. View types are found by
 * recomputing the distinct layout ids on each call, and layoutIds is scratch state that every
 * layoutTypes call rewrites.
 */
package listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over BaseListItems; each item binds its own row, and rows of one layout are reused
 * only for items of that layout.
 */
public class BaseListAdapter extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Filled by subclasses; an item's index in this list is also its id.
     */
    public final List<BaseListItem> items = new ArrayList<>();
    /**
     * The same list object is returned by layoutTypes, so its contents change under a caller on
     * the next call.
     */
    public final List<Integer> layoutIds = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BaseListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so an item's id shifts when items before it are inserted or
        // removed.
        return position;
    }

    /**
     * At least one type is reported even with no items, because the widget rejects a view type
     * count of zero.
     */
    @Override
    public int getViewTypeCount() {
        // The count is asked once, when the adapter is set on the list, so every item is added by
        // then (the subclasses fill the list in their constructors).
        return Math.max(1, layoutTypes().size());
    }

    @Override
    public int getItemViewType(int position) {
        // The type is the index of the item's layout among the distinct layouts; for example,
        // layouts A, B, A give types 0, 1, 0.
        return layoutTypes().indexOf(items.get(position).getLayoutId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The widget hands back a recycled view only from the same view type, so convertView
        // always has this item's layout or is null.
        return items.get(position).getView(convertView, inflater, parent);
    }

    /**
     * The distinct layout ids of the items, in the order they first appear.
     */
    public final List<Integer> layoutTypes() {
        // Rebuilt from scratch on every call by scanning all items, with a contains check per
        // item.
        layoutIds.clear();
        for (BaseListItem item : items) {
            if (!layoutIds.contains(item.getLayoutId())) {
                layoutIds.add(item.getLayoutId());
            }
        }
        return layoutIds;
    }
}
