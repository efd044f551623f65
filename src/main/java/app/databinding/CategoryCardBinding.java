/*
 * Binds a category row whose root is a CardView holding a category label and a navigation icon.
 * mapBindings fills three slots (0 is the root card, 1 is text_category, 2 is nav_icon). The
 * private constructor passes them to CategoryCardBindingBase in card, image, text order. There are
 * no variables or observed fields, so the rebind cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

public class CategoryCardBinding extends CategoryCardBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_category, 1);
        sViewsWithIds.put(R.id.nav_icon, 2);
    }

    public CategoryCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Views found by mapBindings, indexed as registered in sViewsWithIds
    private CategoryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (ImageView) bindings[2],
                (TextView) bindings[1]);
        // cardView is slot 0, the root, so this clears the root card's tag. The next line then
        // tags the root with this binding under R.id.dataBinding so the binding can be looked up
        // from the view.
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

  /**
   * Inflates R.layout.row_categories_list_layout with no binding component. The binding made for
   * that layout is cast to CategoryCardBinding.
   */
  public static CategoryCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_categories_list_layout, root, attachToRoot, null);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
