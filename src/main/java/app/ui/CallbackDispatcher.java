package app.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsConnector;
import app.campaigns.EligibilityChecker;
import app.common.Intrinsics;
import app.common.ReportWithSessionId;
import app.common.ReportingCoordinator;
import app.deferred.Deferred;
import app.deferred.ValueProvider;
import app.functional.ValueConsumer;
import app.functional.ValueMapper;
import app.functions.Function1;
import app.listeners.AnalyticsListener;
import app.messaging.TopicSyncer;
import app.navigation.FragmentFactory;
import app.notifications.NotificationAdapter;
import app.proto.CampaignItem;
import app.store.EventStore;
import app.sync.SyncGuard;
import app.ui2.HomeViewHolder;
import app.util.ArrayUtils;
import app.viewmodel.ActionViewModel;

import com.alsabex.selfcare.help.IntlHelpFragment;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2;
import com.alsabex.selfcare.ui.notification.NotificationFragment;
import com.alsabex.selfcare.ui.shop.AddonDetailsFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * One class serves many callback interfaces; kind decides which target type each call expects, so
 * each constructor call site has to pair kind with a matching target type.
 */
public final class CallbackDispatcher implements ValueConsumer,
        com.alsabex.selfcare.v2.dialogs.CommonBottomDialog.NegativeButtonListener, SyncGuard.CriticalSection,
        Deferred.Handler, Continuation,
        OnSuccessListener, Observer, ValueMapper {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    public void accept(final Object obj) {
        // Kind 13 is not listed, so it falls through to the campaign logging branch together with
        // every other unlisted value.
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.target;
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

            default:
                // In this branch target must be a ThickContent and obj a Boolean, or the casts
                // throw.
                CampaignProto$ThickContent campaignProto$ThickContent = (CampaignProto$ThickContent) this.target;
                Boolean bool = (Boolean) obj;
                if (campaignProto$ThickContent.G().equals(CampaignProto$ThickContent.PayloadCase.VANILLA_PAYLOAD)) {
                    ArrayUtils.logd(String.format("Already impressed campaign %s ? : %s", campaignProto$ThickContent.J().E(), bool));
                    return;
                } else if (campaignProto$ThickContent.G().equals(CampaignProto$ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD)) {
                    ArrayUtils.logd(String.format("Already impressed experiment %s ? : %s", campaignProto$ThickContent.E().E(), bool));
                    return;
                } else {
                    return;
                }


        }
    }

    @Override
    public boolean test(Object obj) {
        // Kind 0 delegates to the function; every other kind treats the target as an
        // EligibilityChecker and the value as a CampaignItem.
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return ((Boolean) function1.invoke(obj)).booleanValue();
            default:
                final EligibilityChecker eligibilityChecker = (EligibilityChecker) this.target;
                final CampaignItem campaignItem = (CampaignItem) obj;
                Objects.requireNonNull(eligibilityChecker);
                final long expiryTime = campaignItem.getExpiryTime();
                final long issuedTime = eligibilityChecker.clock.now();
                File file = new File(eligibilityChecker.context.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
                boolean eligible = false;
                // An expiry of 0 means none is set; otherwise eligibility depends on the current
                // time against the expiry.
                if (expiryTime != 0) {
                    if (issuedTime < expiryTime) {
                        eligible = true;
                    }
                    return eligible;
                } else if (!file.exists()) {
                    return true;
                } else {
                    // Without an expiry, the cache file stays valid for one day after it was written
                    final long lastModified = file.lastModified();
                    if (issuedTime < TimeUnit.DAYS.toMillis(1L) + lastModified) {
                        eligible = true;
                    }
                    return eligible;
                }

        }

    }

    @Override
    public void handle(final ValueProvider provider) {
        // The provider's value must be an AnalyticsConnector; the listener is registered under the
        // "firebase" origin.
        final AnalyticsListener listener = (AnalyticsListener) this.target;
        ((AnalyticsConnector) provider.get()).registerListener("firebase", listener);
    }

    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                IntlBillFragment intlBillFragment = (IntlBillFragment) this.target;
                Boolean bool = (Boolean) obj;
                int i = IntlBillFragment.ZERO;
                Intrinsics.checkNotNullParameter(intlBillFragment, "this$0");
                // A null or false value does nothing.
                if (bool != null && bool.booleanValue()) {
                    intlBillFragment.getTracker().trackEvent();
                    FragmentFactory fragmentFactory = intlBillFragment.listener;
                    if (fragmentFactory != null) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("show_nickname", false);
                        // A null factory or a null fragment quietly skips navigation; 2000 is the
                        // request code the fragment receives back.
                        Fragment newFragmentWithArguments = fragmentFactory.newFragmentWithArguments(2006, false, bundle);
                        if (newFragmentWithArguments != null) {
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
                // Each state clears or sets the error first, and loading is hidden before data is
                // handed on, so the spinner never overlaps the content.
                if (Intrinsics.areEqual(viewState, ActionViewModel.ViewState.IdleState.instance)) {
                    MVVMBaseFragmentV2.showLoadingDefault(mVVMBaseFragmentV2, false, false, 2, (Object) null);
                    mVVMBaseFragmentV2.showError(null);
                    return;
                } else if (viewState instanceof ActionViewModel.ViewState.LoadingState) {
                    UiUtils.hideKeyboard(mVVMBaseFragmentV2.getView());
                    mVVMBaseFragmentV2.showError(null);
                    mVVMBaseFragmentV2.showLoading(true, ((ActionViewModel.ViewState.LoadingState) viewState).isLoading);
                    return;
                } else if (viewState instanceof ActionViewModel.ViewState.ErrorState) {
                    mVVMBaseFragmentV2.showError(((ActionViewModel.ViewState.ErrorState) viewState).error);
                    MVVMBaseFragmentV2.showLoadingDefault(mVVMBaseFragmentV2, false, false, 2, (Object) null);
                    return;
                } else if (viewState instanceof ActionViewModel.ViewState.SuccessState) {
                    mVVMBaseFragmentV2.showError(null);
                    MVVMBaseFragmentV2.showLoadingDefault(mVVMBaseFragmentV2, false, false, 2, (Object) null);
                    mVVMBaseFragmentV2.onDataLoaded(((ActionViewModel.ViewState.SuccessState) viewState).data);
                    return;
                } else {
                    return;
                }

            default:
                NotificationFragment notificationFragment = (NotificationFragment) this.target;
                List list = (List) obj;
                int i3 = NotificationFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                SwipeRefreshLayout swipeRefreshLayout = notificationFragment.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    notificationFragment.hideOfflineBanner(swipeRefreshLayout, true);
                    // An empty list hides the refresh layout and shows the empty state; the list
                    // must not be null.
                    boolean isEmpty = list.isEmpty();
                    HomeViewHolder homeViewHolder = notificationFragment.binding;
                    if (homeViewHolder != null) {
                        homeViewHolder.toggleEmptyState(isEmpty);
                    }
                    SwipeRefreshLayout swipeRefreshLayout2 = notificationFragment.swipeRefreshLayout;
                    if (swipeRefreshLayout2 != null) {
                        swipeRefreshLayout2.setVisibility(isEmpty ? 8 : 0);
                        NotificationAdapter notificationAdapter = notificationFragment.adapter;
                        if (notificationAdapter != null) {
                            // The reference time is refreshed before the list is submitted, so
                            // relative times are shown against the moment of delivery.
                            notificationAdapter.referenceTime = System.currentTimeMillis();
                            notificationAdapter.differ.submitList(list);
                            return;
                        }
                        // A missing adapter or refresh layout is thrown as an uninitialized
                        // property error.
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

    @Override
    public void onSuccess(Object obj) {
        final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        final TopicSyncer topicSyncer = (TopicSyncer) obj;
        // A sync is only started when the flag on g reports true and an operation is queued.
        if (firebaseMessaging.g.b() && topicSyncer.store.peekNextOperation() != null) {
            boolean scheduled;
            // The flag is read under the syncer's lock, so the check cannot race with the code
            // that sets it; a pending sync is left alone.
            synchronized (topicSyncer) {
                scheduled = topicSyncer.syncScheduled;
            }
            if (!scheduled) {
                topicSyncer.syncWithDelay(0L);
            }
        }
    }

    @Override
    public Object then(final Task task) {
        Objects.requireNonNull((ReportingCoordinator) this.target);
        boolean enqueued = true;
        // A report file that cannot be deleted is only logged, and the task still counts as
        // enqueued.
        if (task.isSuccessful()) {
            final ReportWithSessionId report = (ReportWithSessionId) task.getResult();
            report.getReport();
            final File reportFile = report.getReportFile();
            if (reportFile.delete()) {
                reportFile.getPath();
            } else {
                Log.w("FirebaseCrashlytics", androidx.emoji2.text.p_2.e("Crashlytics could not delete report file: ").append(reportFile.getPath()).toString(), (Throwable) null);
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            // Only a failed task reports false.
            enqueued = false;
        }
        return enqueued;
    }

    public Object execute() {
        return ((EventStore) this.target).cleanUp();
    }
}
