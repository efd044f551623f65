/*
 * Concrete data binding for a consent screen built around a ConsentWebView. mapBindings fills a
 * seven-slot array: slots 1 to 6 come from VIEWS_WITH_IDS and slot 0 is the root ConstraintLayout,
 * and the typed slots go to ConsentFragmentBinding. Slot 1, the error layout, is turned into a
 * RefreshLayoutBinding by bindRefreshLayout while the superclass arguments are built, which is why
 * that helper is static. mDirtyFlags is set by invalidateAll and cleared by executeBindings, and
 * there are no variables to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

/**
 * ConsentWebViewBinding - DataBinding for the consent layout with a ConsentWebView
 */
public class ConsentWebViewBinding extends ConsentFragmentBinding {
    /**
     * Slot numbers here index the array that mapBindings returns. For example, R.id.wvContent goes
     * to slot 2 and is cast to ConsentWebView for the superclass.
     */
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.errorLayout, 1);
        VIEWS_WITH_IDS.put(R.id.wvContent, 2);
        VIEWS_WITH_IDS.put(R.id.flContainer, 3);
        VIEWS_WITH_IDS.put(R.id.btnPrimary, 4);
        VIEWS_WITH_IDS.put(R.id.tvDisclaimer, 5);
        VIEWS_WITH_IDS.put(R.id.pbProgress, 6);
    }

    public long mDirtyFlags = -1L;

    public ConsentWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private ConsentWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order: btnPrimary (slot 4), the
        // refresh layout binding built from slot 1, flContainer as a LinearLayout (3), pbProgress
        // (6), tvDisclaimer (5) and wvContent (2).
        super(bindingComponent, root, 0, (android.widget.Button) bindings[4],
                bindRefreshLayout(bindings),
                (android.widget.LinearLayout) bindings[3],
                (android.widget.ProgressBar) bindings[6],
                (android.widget.TextView) bindings[5],
                (com.alsabex.selfcare.v2.consent.ConsentWebView) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Binds the included error layout; a missing required view fails with its resource name.
    private static RefreshLayoutBinding bindRefreshLayout(Object[] bindings) {
        // When the layout has no errorLayout view, slot 1 is empty and the superclass receives a
        // null refresh binding.
        if (bindings[1] == null) {
            return null;
        }
        // id always names the view currently being checked, so throwMissing reports the right
        // resource. The checks run in this order, and the first missing child ends the method.
        int id = R.id.error_image_view;
        View view = (View) bindings[1];
        android.widget.ImageView errorImageView = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.error_image_view);
        // throwMissing always throws, so a null view never reaches the RefreshLayoutBinding
        // constructor.
        if (errorImageView == null) {
            throwMissing(view, id);
        }
        
        id = R.id.error_text_view;
        android.widget.TextView errorTextView = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.error_text_view);
        if (errorTextView == null) throwMissing(view, id);
        
        id = R.id.error_text_view_body;
        android.widget.TextView errorTextViewBody = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.error_text_view_body);
        if (errorTextViewBody == null) throwMissing(view, id);
        
        id = R.id.error_text_view_footer;
        android.widget.TextView errorTextViewFooter = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.error_text_view_footer);
        if (errorTextViewFooter == null) throwMissing(view, id);
        
        id = R.id.fragment_base_layout_refresh;
        android.widget.TextView refresh = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fragment_base_layout_refresh);
        if (refresh == null) throwMissing(view, id);
        
        id = R.id.fragment_base_layout_refresh_container;
        RelativeLayout refreshContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fragment_base_layout_refresh_container);
        if (refreshContainer == null) throwMissing(view, id);

        // The error layout view must be a RelativeLayout, or the casts fail with
        // ClassCastException. It is passed both as the root and as the last argument.
        return new RefreshLayoutBinding((RelativeLayout)view, errorImageView, errorTextView, errorTextViewBody, errorTextViewFooter, refresh, refreshContainer, (RelativeLayout)view);
    }

    private static void throwMissing(View view, int id) {
        // getResourceName gives the full package:type/entry name of the id, and that name becomes
        // the exception message.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
