/*
 * Base binding that keeps one view in the Object-typed field recyclerView, so callers must cast it
 * back before use.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBindingBase2 extends ViewDataBinding {
    public final Object recyclerView;

    public RecyclerBindingBase2(Object _bindingComponent, View _root, int _localFieldCount, View recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
