/*
 * Runs one of two observer bodies, chosen by lambdaId, against the fragment given at construction.
 * Id 0 loads each CvsResponse's HTML into a CvsWebViewFragment's web view; any other id reacts to
 * a Boolean from an IntlBillFragment by tracking a change-email action and creating a fragment
 * whose target is the bill fragment. The id must match the fragment's actual subclass or the cast
 * throws.
 */
package view.listener;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alsabex.selfcare.dashboard.telco.view.cards.CvsWebViewFragment;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.fragment.BaseFragment;

import app.navigation.FragmentFactory;

import billing.payment.CvsResponse;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentObserver implements Observer {
    public final Object target;
    // Selects which observer body runs
    public final int lambdaId;

    public FragmentObserver(BaseFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.target = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.lambdaId) {
            case 0: {
                CvsWebViewFragment cvsWebViewFragment = (CvsWebViewFragment) this.target;
                CvsResponse cvsResponse = (CvsResponse) obj;
                int defaultIndex = CvsWebViewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cvsWebViewFragment, "this$0");
                WebView webView = cvsWebViewFragment.getMWebView();
                if (webView != null) {
                    // Loaded as UTF-8 text/html with no base URL; skipped while the web view is
                    // null.
                    webView.loadData(cvsResponse.getHtml(), "text/html; charset=utf-8", "UTF-8");
                }
                return;
            }
            default: {
                IntlBillFragment intlBillFragment = (IntlBillFragment) this.target;
                Boolean shouldOpen = (Boolean) obj;
                int zero = IntlBillFragment.ZERO;
                Intrinsics.checkNotNullParameter(intlBillFragment, "this$0");
                // Null and false are both ignored; only true acts.
                if (shouldOpen != null && shouldOpen) {
                    intlBillFragment.getTracker().trackChangeEmail();
                    FragmentFactory fragmentFactory = intlBillFragment.listener;
                    if (fragmentFactory != null) {
                        Fragment fragment = fragmentFactory.newFragment(2004, false);
                        if (fragment != null) {
                            fragment.setTargetFragment(intlBillFragment, 2000);
                        }
                    }
                }
                return;
            }
        }
    }
}
