/*
 * Bundles several callback shapes into one object: it serves as an RxJava Consumer and Predicate
 * and as a LiveData Observer, and each picks its behaviour from the integer kind and the untyped
 * target given at construction. As a Consumer, every listed kind passes the emitted value to a
 * Kotlin function held in target. As a Predicate, kind is ignored and the function's Boolean
 * result is returned. As an Observer, kind picks one of three fragment reactions. Each interface
 * reads kind on its own, so one kind number means different things in accept and onChanged.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.navigation.FragmentFactory;
import app.notifications.NotificationAdapter;
import app.ui2.HomeViewHolder;
import app.viewmodel.ActionViewModel;

import com.alsabex.selfcare.help.IntlHelpFragment;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2;
import com.alsabex.selfcare.ui.notification.NotificationFragment;
import com.alsabex.selfcare.ui.shop.AddonDetailsFragment;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The target must suit both the kind and the interface it is called through: a Function1 for
 * accept and test, and for onChanged an IntlBillFragment for kind 0, an MVVMBaseFragmentV2 for
 * kind 1 and a NotificationFragment otherwise. A mismatch fails with ClassCastException at the
 * cast.
 */
public final class CallbackDispatcher implements Consumer,
        com.alsabex.selfcare.v2.dialogs.CommonBottomDialog.NegativeButtonListener, Observer, Predicate {
    /**
     * Selects the branch in accept and onChanged; test never reads it.
     */
    public final int kind;
    /**
     * The object each branch casts and acts on. The Intrinsics checks throw when it is null at the
     * moment a branch runs.
     */
    public final Object target;

    /**
     * Despite the parameter name, fragment may also be a Kotlin function, depending on which
     * interface the instance is used through.
     */
    public CallbackDispatcher(Object fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    /**
     * Every listed kind runs the same steps: cast target to Function1, reject a null target,
     * invoke it with the emitted value and discard the result.
     */
    public void accept(final Object obj) {
        // Kind 13 is not listed; it and every other unlisted value do nothing.
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.target;
                // checkNotNullParameter throws, naming $tmp0, when target is null, and the
                // function is never called.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 1:
                Function1 function12 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;

            case 2:
                Function1 function13 = (Function1) this.target;
                int i = IntlHelpFragment.placeholderId;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;

            case 3:
                Function1 function14 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;

            case 4:
                Function1 function15 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;

            case 5:
                Function1 function16 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;

            case 6:
                Function1 function17 = (Function1) this.target;
                int i2 = AddonDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;

            case 7:
                Function1 function18 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;

            case 8:
                Function1 function19 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                return;

            case 9:
                Function1 function110 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(obj);
                return;

            case 10:
                Function1 function111 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                return;

            case 11:
                Function1 function112 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(obj);
                return;

            case 12:
                Function1 function113 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(obj);
                return;

            case 14:
                Function1 function114 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(obj);
                return;

            case 15:
                Function1 function115 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(obj);
                return;

            case 16:
                Function1 function116 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function116, "$tmp0");
                function116.invoke(obj);
                return;

        }
    }

    /**
     * Acts as an RxJava filter, so a value passes when the function returns true. The function
     * must return a non-null Boolean, since unboxing null throws NullPointerException and any
     * other type fails the cast.
     */
    @Override
    public boolean test(Object obj) {
        Function1 function1 = (Function1) this.target;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }

    /**
     * Only kinds 0 and 1 have their own branches. Every other kind falls to the notification-list
     * branch, including kinds that select a function branch in accept.
     */
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                IntlBillFragment intlBillFragment = (IntlBillFragment) this.target;
                Boolean bool = (Boolean) obj;
                int i = IntlBillFragment.ZERO;
                Intrinsics.checkNotNullParameter(intlBillFragment, "this$0");
                // Only a non-null true reacts; false and null leave the screen as it is.
                if (bool != null && bool.booleanValue()) {
                    // The tracking call comes before the listener check, so the event is recorded
                    // even when no listener is attached.
                    intlBillFragment.getTracker().trackChangeCreditCard();
                    FragmentFactory fragmentFactory = intlBillFragment.listener;
                    if (fragmentFactory != null) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("show_nickname", false);
                        // Builds the fragment with show_nickname set to false. If the factory or
                        // the fragment it returns is null, the branch ends with no further effect.
                        Fragment newFragmentWithArguments = fragmentFactory.newFragmentWithArguments(2006, false, bundle);
                        if (newFragmentWithArguments != null) {
                            // Sets the bill fragment as the target with request code 2000, so
                            // results the new fragment sends back reach it.
                            newFragmentWithArguments.setTargetFragment(intlBillFragment, 2000);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;

            case 1:
                MVVMBaseFragmentV2 mVVMBaseFragmentV2 = (MVVMBaseFragmentV2) this.target;
                ActionViewModel.ViewState viewState = (ActionViewModel.ViewState) obj;
                int i2 = MVVMBaseFragmentV2.BASE_VALUE;
                Intrinsics.checkNotNullParameter(mVVMBaseFragmentV2, "this$0");
                // Each handled state sets the error and the loading indicator so that at most one
                // of them shows. A state of any other subtype is ignored.
                if (Intrinsics.areEqual(viewState, ActionViewModel.ViewState.IdleState.INSTANCE)) {
                    mVVMBaseFragmentV2.showLoading(false, false);
                    mVVMBaseFragmentV2.showError(null);
                    return;
                } else if (viewState instanceof ActionViewModel.ViewState.LoadingState) {
                    // The keyboard is hidden when loading starts. The second showLoading argument
                    // comes from the state's own isLoading flag.
                    UiUtils.hideKeyboard(mVVMBaseFragmentV2.getView());
                    mVVMBaseFragmentV2.showError(null);
                    mVVMBaseFragmentV2.showLoading(true, ((ActionViewModel.ViewState.LoadingState) viewState).isLoading());
                    return;
                } else if (viewState instanceof ActionViewModel.ViewState.ErrorState) {
                    mVVMBaseFragmentV2.showError(((ActionViewModel.ViewState.ErrorState) viewState).getError());
                    mVVMBaseFragmentV2.showLoading(false, false);
                    return;
                } else if (viewState instanceof ActionViewModel.ViewState.SuccessState) {
                    mVVMBaseFragmentV2.showError(null);
                    mVVMBaseFragmentV2.showLoading(false, false);
                    // onDataLoaded runs last, after the error and loading indicators are cleared,
                    // and receives the success payload.
                    mVVMBaseFragmentV2.onDataLoaded(((ActionViewModel.ViewState.SuccessState) viewState).getData());
                    return;
                } else {
                    return;
                }

            default:
                NotificationFragment notificationFragment = (NotificationFragment) this.target;
                // The emitted list must be non-null, because isEmpty is called on it.
                List list = (List) obj;
                int i3 = NotificationFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                // A null refresh layout or adapter throws Kotlin's uninitialized-property
                // exception, named srlRefresh or adapter. A null binding only skips the
                // empty-state toggle.
                SwipeRefreshLayout swipeRefreshLayout = notificationFragment.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    notificationFragment.hideOfflineBanner(swipeRefreshLayout, true);
                    boolean isEmpty = list.isEmpty();
                    HomeViewHolder homeViewHolder = notificationFragment.getBinding();
                    if (homeViewHolder != null) {
                        homeViewHolder.toggleEmptyState(isEmpty);
                    }
                    SwipeRefreshLayout swipeRefreshLayout2 = notificationFragment.swipeRefreshLayout;
                    if (swipeRefreshLayout2 != null) {
                        // Example: an empty list gives 8 (View.GONE) and shows the empty state,
                        // while a list of three items gives 0 (View.VISIBLE).
                        swipeRefreshLayout2.setVisibility(isEmpty ? 8 : 0);
                        NotificationAdapter notificationAdapter = notificationFragment.adapter;
                        if (notificationAdapter != null) {
                            notificationAdapter.setReferenceTime(System.currentTimeMillis());
                            notificationAdapter.getDiffer().submitList(list);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("srlRefresh");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("srlRefresh");
                throw null;
        }
    }
}
