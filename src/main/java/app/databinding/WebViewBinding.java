/*
 * Abstract data-binding holder for a screen with a SwipeRefreshLayout and a WebView. It keeps
 * those two views, not the FrameLayout container passed alongside them.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class WebViewBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public final SwipeRefreshLayout refreshLayout;

  public final WebView webView;

  public WebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragContainer,
      SwipeRefreshLayout refreshLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }
}
