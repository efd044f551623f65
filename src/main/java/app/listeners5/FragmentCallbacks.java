/*
 * Combines three callback roles in one class: an RxJava Consumer, a LiveData Observer and a
 * SwipeRefreshLayout refresh listener. Each role is split two ways by `kind` over the single
 * `target`. For kind 0, accept stores a Payload in a PayloadHolder, onChanged shows a
 * CvsWebViewFragment's error view, and onRefresh reloads a WebSignUpFragment's WebView. For other
 * kinds, accept stores an Input in a Source, onChanged asks an IntlBillFragment's factory for a
 * fragment, and onRefresh refreshes a SettingsRenderer's strategy. `target` must match both the
 * kind and the method called, or the cast throws.
 */
package app.listeners5;

import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.dashboard.telco.view.cards.CvsWebViewFragment;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.v2.login.WebSignUpFragment;

import java.util.Objects;

import app.data.Input;
import app.data.PayloadHolder;
import app.data.Source;
import app.model.Payload;
import app.navigation.FragmentFactory;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.maybe.MaybeJust;
import settings.SettingsRenderer;
import settings.SettingsStrategy;

public final class FragmentCallbacks implements SwipeRefreshLayout.OnRefreshListener, Observer, Consumer {
    public final int kind;
    public final Object target;

    public FragmentCallbacks(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        if (this.kind != 0) {
            Source source = (Source) this.target;
            Input input = (Input) obj;
            Input input2 = Source.DEFAULT_INPUT;
            Objects.requireNonNull(source);
            // A null item throws NullPointerException with "item is null" before latest is
            // replaced, so the earlier value stays.
            Objects.requireNonNull(input, "item is null");
            // latest now holds a Maybe that gives each subscriber this input and then completes.
            source.latest = new MaybeJust<>(input);
            return;
        }
        ((PayloadHolder) this.target).payload = (Payload) obj;
    }

    @Override
    public void onChanged(Object obj) {
        if (this.kind != 0) {
            IntlBillFragment intlBillFragment = (IntlBillFragment) this.target;
            Boolean bool = (Boolean) obj;
            int i2 = IntlBillFragment.ZERO;
            Intrinsics.checkNotNullParameter(intlBillFragment, "this$0");
            // A null or false value does nothing. Only true asks the factory for fragment 30003
            // with false as the second argument, and a null factory skips even that.
            if (bool != null && bool.booleanValue()) {
                FragmentFactory fragmentFactory = intlBillFragment.listener;
                if (fragmentFactory != null) {
                    fragmentFactory.newFragment(30003, false);
                    return;
                }
                return;
            }
            return;
        }
        CvsWebViewFragment cvsWebViewFragment = (CvsWebViewFragment) this.target;
        Boolean bool2 = (Boolean) obj;
        int i = CvsWebViewFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(cvsWebViewFragment, "this$0");
        // areEqual with TRUE treats null and false alike. The error view is shown on true, and
        // nothing in this method hides it again.
        if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
            View view = cvsWebViewFragment.getErrorView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (this.kind != 0) {
            SettingsRenderer settingsRenderer = (SettingsRenderer) this.target;
            Intrinsics.checkNotNullParameter(settingsRenderer, "this$0");
            SettingsStrategy settingsStrategy = settingsRenderer.strategy;
            // When no strategy is set, the pull to refresh does nothing.
            if (settingsStrategy != null) {
                settingsStrategy.refreshData();
                return;
            }
            return;
        }
        WebSignUpFragment webSignUpFragment = (WebSignUpFragment) this.target;
        int i = WebSignUpFragment.placeholderRequestCode;
        Intrinsics.checkNotNullParameter(webSignUpFragment, "this$0");
        WebView webView = webSignUpFragment.wvContent;
        if (webView != null) {
            webView.reload();
        } else {
            // If wvContent was never assigned, this throws UninitializedPropertyAccessException
            // naming that property instead of reloading.
            Intrinsics.throwUninitializedPropertyAccessException("wvContent");
            throw null;
        }
    }
}
