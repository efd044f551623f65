/*
 * Routes lifecycle Observer updates and RxJava Consumer items to per-screen behavior chosen by
 * lambdaId, with target holding whatever that behavior needs. As a Consumer, ids 0 to 25 forward
 * each item to a Function1 kept in target, and any other id treats the item as a Throwable and
 * clears an ErrorHandler's pending request. As an Observer, separate bodies update a web view
 * error screen, a page-load tracker, a fragment's visibility hint, and a notification list's
 * refresh state. Each branch casts target without checking, so the creator must pair every id with
 * a target of the matching type.
 */
package view.listener;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.dashboard.telco.view.cards.CvsWebViewFragment;
import com.alsabex.selfcare.discover.viewmodel.NotificationViewModel;
import com.alsabex.selfcare.ui.activity.BillPDFViewActivity;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.CreditCapDialogFragment;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2;
import com.alsabex.selfcare.ui.fragment.SupportSearchFragment;
import com.alsabex.selfcare.ui.notification.NotificationFragment;
import com.alsabex.selfcare.v2.main.MainActivity;
import com.alsabex.selfcare.v2.quiltV2.view.PlanUsageBottomSheetFragment;
import com.alsabex.selfcare.v2.quiltV2.view.QuiltV2Fragment;

import java.net.UnknownHostException;

import app.log.Logger2;

import billing.payment.CvsResponse;

import errors.ErrorHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import retrofit2.HttpException;

import io.reactivex.functions.Consumer;

/**
 * One class serves as both Observer and Consumer, and lambdaId picks the body in each. The same
 * id means different things in accept and onChanged: 0 holds a function in one and a
 * CvsWebViewFragment in the other.
 */
public final class DispatchingObserver implements Observer, Consumer {
    /**
     * Holds a Function1, ErrorHandler, CvsWebViewFragment, IntlBillFragment, MVVMBaseFragmentV2 or
     * NotificationFragment, depending on lambdaId and on which interface method is called; a wrong
     * pairing fails with ClassCastException on the first call.
     */
    public final Object target;
    // Selects which callback body runs
    public final int lambdaId;

    /**
     * Stores both values unchecked; a mismatch surfaces only when accept or onChanged runs.
     */
    public DispatchingObserver(Object target, int lambdaId) {
        this.lambdaId = lambdaId;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // Ids 0 through 25 pass obj unchanged to the stored function; whatever the function
        // returns is discarded.
        switch (this.lambdaId) {
            case 0: {
                Function1 function = (Function1) this.target;
                // Throws at once if the stored function is null, before obj is passed on.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            // Same forwarding as id 0; the bodies up to id 25 are identical, so for these ids the
            // id alone does not change what accept does.
            case 1: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 2: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 3: {
                Function1 function = (Function1) this.target;
                int defaultValue = BillPDFViewActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 4: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 5: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 6: {
                Function1 function = (Function1) this.target;
                int defaultValue = CreditCapDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 7: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 8: {
                Function1 function = (Function1) this.target;
                int defaultValue = SupportSearchFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 9: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 10: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 11: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 12: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 13: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 14: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 15: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 16: {
                Function1 function = (Function1) this.target;
                int defaultValue = MainActivity.ZERO_CODE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 17: {
                Function1 function = (Function1) this.target;
                PlanUsageBottomSheetFragment.Companion companion = PlanUsageBottomSheetFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 18: {
                Function1 function = (Function1) this.target;
                int defaultValue = QuiltV2Fragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 19: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 20: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 21: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 22: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 23: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 24: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 25: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            // Any id above 25, or a negative one, lands here: target must be an ErrorHandler and
            // obj a Throwable, or the casts throw.
            default: {
                ErrorHandler errorHandler = (ErrorHandler) this.target;
                Throwable throwable = (Throwable) obj;
                // Clearing pendingRequest is the whole effect of an error here; the throwable is
                // not passed on or rethrown.
                errorHandler.pendingRequest = null;
                return;
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        // Unlike accept, only ids 0, 1 and 2 have their own bodies; every other id, including 3
        // through 25, runs the notification branch.
        switch (this.lambdaId) {
            case 0:
                // Id 0 expects a CvsResponse.Error and copies its title and message into the
                // fragment's error views.
                CvsWebViewFragment cvsWebViewFragment = (CvsWebViewFragment) this.target;
                int defaultIndex = CvsWebViewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cvsWebViewFragment, "this$0");
                TextView textView = cvsWebViewFragment.getErrorTitle();
                // Each view is null-checked on its own, so a missing title view still lets the
                // message and progress updates run.
                if (textView != null) {
                    textView.setText(((CvsResponse.Error) obj).getTitle());
                }
                TextView textView2 = cvsWebViewFragment.getErrorMessage();
                if (textView2 != null) {
                    textView2.setText(((CvsResponse.Error) obj).getMessage());
                }
                View view = cvsWebViewFragment.getProgress();
                if (view != null) {
                    // GONE, so the progress indicator disappears and takes no space once
                    // the error is shown.
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                IntlBillFragment intlBillFragment = (IntlBillFragment) this.target;
                // obj arrives as a Long page-load value; a null update is ignored rather than
                // reported.
                Number number = (Long) obj;
                int zero = IntlBillFragment.ZERO;
                Intrinsics.checkNotNullParameter(intlBillFragment, "this$0");
                if (number != null) {
                    // Reported under the fixed page name; e.g. 350 becomes
                    // trackPageLoaded("IntlBillFragment", 350).
                    intlBillFragment.getTracker().trackPageLoaded("IntlBillFragment", number.longValue());
                    return;
                }
                return;
            case 2:
                MVVMBaseFragmentV2 mVVMBaseFragmentV2 = (MVVMBaseFragmentV2) this.target;
                Boolean bool = (Boolean) obj;
                int baseValue = MVVMBaseFragmentV2.BASE_VALUE;
                Intrinsics.checkNotNullParameter(mVVMBaseFragmentV2, "this$0");
                // Unlike id 1, a null Boolean is not skipped: this check throws.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Passes the value straight through, so true marks the fragment as visible to the
                // user and false as hidden.
                mVVMBaseFragmentV2.setUserVisibleHint(bool.booleanValue());
                return;
            default:
                // Expects target to be a NotificationFragment and obj a UiState.
                NotificationFragment notificationFragment = (NotificationFragment) this.target;
                int defaultState = NotificationFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                // Loading turns the refresh spinner on, Outcome turns it off and then inspects its
                // error, and any other state is ignored.
                if (obj instanceof NotificationViewModel.UiState.Loading) {
                    SwipeRefreshLayout swipeRefreshLayout = notificationFragment.swipeRefreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                        return;
                    } else {
                        // Throws with srlRefresh as the property name, so a state that arrives
                        // before the refresh layout is set crashes instead of being dropped.
                        Intrinsics.throwUninitializedPropertyAccessException("srlRefresh");
                        throw null;
                    }
                } else if (obj instanceof NotificationViewModel.UiState.Outcome) {
                    SwipeRefreshLayout swipeRefreshLayout2 = notificationFragment.swipeRefreshLayout;
                    if (swipeRefreshLayout2 != null) {
                        swipeRefreshLayout2.setRefreshing(false);
                        // A null error means success: the spinner is already off and nothing else
                        // happens.
                        Throwable error = ((NotificationViewModel.UiState.Outcome) obj).error;
                        if (error != null) {
                            if (error instanceof HttpException) {
                                SwipeRefreshLayout swipeRefreshLayout3 = notificationFragment.swipeRefreshLayout;
                                if (swipeRefreshLayout3 != null) {
                                    // Passes the layout and the response's HTTP status, e.g. 503
                                    // for that failure.
                                    notificationFragment.showNoConnectionBanner(swipeRefreshLayout3, ((HttpException) error).code());
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("srlRefresh");
                                throw null;
                            } else if (error instanceof UnknownHostException) {
                                SwipeRefreshLayout swipeRefreshLayout4 = notificationFragment.swipeRefreshLayout;
                                if (swipeRefreshLayout4 != null) {
                                    // An unresolved host has no HTTP status, so -2 is passed in
                                    // the status argument.
                                    notificationFragment.showNoConnectionBanner(swipeRefreshLayout4, -2);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("srlRefresh");
                                throw null;
                            } else {
                                // Any other error is only logged at debug level with its message;
                                // no banner is shown.
                                Logger2.broadcast.debug(error.getMessage(), new Object[0]);
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("srlRefresh");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
