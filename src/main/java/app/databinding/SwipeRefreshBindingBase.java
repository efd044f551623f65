/*
 * Base binding for a pull-to-refresh screen. It exposes the SwipeRefreshLayout, two ViewStubProxy
 * wrappers for content and error layouts that are inflated later, and the included toolbar's
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshBindingBase extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;

    public final SwipeRefreshLayout swipeRefresh;
    /**
     * getBinding on these proxies stays null until the stub is inflated.
     */
    public final ViewStubProxy stubContainer;
    public final ViewStubProxy stubErrorContainer;
    public final ToolbarBinding toolbarBinding;

    public SwipeRefreshBindingBase(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout, ViewStubProxy stubProxy, ViewStubProxy errorStubProxy, ToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefreshLayout;
        this.stubContainer = stubProxy;
        this.stubErrorContainer = errorStubProxy;
        this.toolbarBinding = toolbarBinding;
    }
}
