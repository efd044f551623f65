/*
 * Shared adapter that implements several single-method callback interfaces over one captured
 * object. Only onChanged looks at the id; it either forwards LiveData values to a captured
 * function or opens a bill file for a fragment. Each other method casts the captured object to a
 * fixed type, so an instance may only be used through the interface matching what it was built
 * with. The other methods update an event-store table, filter in-app campaigns by time, reset
 * dashboard loading on failure, mirror a task into a completion source and chain remote-config
 * cache reads.
 */
package app.webview;

import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.api.model.account.BillFileModel;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.util.webview.WebViewFragment;
import com.alsabex.selfcare.v2.main.MainActivity;
import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment;
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import storage.ActivateContinuation;
import storage.SQLiteEventStore;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import filters.ActionCallback;

import mapping.Mapper;

import kotlin.jvm.internal.Intrinsics;
import runtime.TaskExecutors;

import kotlin.jvm.functions.Function1;

import inappmessaging.MessageStreamManager;

import remoteconfig.RemoteConfig;

import time.Clock;

import transport.Encoding;

import app.ui.AppHelpers;

public final class CallbackAdapter implements Observer, Mapper, OnFailureListener, SQLiteEventStore.Operation,
        SQLiteEventStore.Function, Continuation, ActionCallback, SuccessContinuation {
    /**
     * In onChanged, values 0 to 3 forward the value to a function, and any other value treats the
     * captured object as a bill fragment.
     */
    public final int $r8$classId;
    /**
     * The captured object; its runtime type depends on which interface method the adapter is used
     * through.
     */
    public final Object f$0;

    public CallbackAdapter(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                Function1 function1 = (Function1) this.f$0;
                int i = WebViewFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = (Function1) this.f$0;
                int i2 = MainActivity.ZERO_CODE;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = (Function1) this.f$0;
                int i3 = DashboardPagerFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = (Function1) this.f$0;
                ProductPurchaseBottomSheetDialog.Companion companion = ProductPurchaseBottomSheetDialog.Companion;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            default:
                IntlBillFragment intlBillFragment = (IntlBillFragment) this.f$0;
                BillFileModel billFileModel = (BillFileModel) obj;
                int i4 = IntlBillFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(intlBillFragment, "this$0");
                // A null bill file is ignored, so clearing the LiveData opens nothing.
                if (billFileModel != null) {
                    AppHelpers helpers = AppHelpers.INSTANCE;
                    FragmentActivity requireActivity = intlBillFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    String fileFormat = billFileModel.getFileFormat();
                    Intrinsics.checkNotNullExpressionValue(fileFormat, "file.fileFormat");
                    // The file is always opened under the fixed name "bill_file.pdf", whatever its
                    // format.
                    helpers.openBillPdf(requireActivity, fileFormat, billFileModel.getFile(), "bill_file.pdf", billFileModel.getId());
                    return;
                }
                return;
        }
    }

    /**
     * Runs against the given database: first deletes all dropped-event rows, then stamps the
     * global state with the store's wall-clock time as the last metrics upload. It returns null.
     */
    @Override
    public Object apply(Object obj) {
        SQLiteEventStore eventStore = (SQLiteEventStore) this.f$0;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        Encoding encoding = SQLiteEventStore.ENCODING;
        Objects.requireNonNull(eventStore);
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.wallClock.getTime()).execute();
        return null;
    }

    /** Accepts the campaign in test mode, otherwise only while now lies inside its start/end window. */
    @Override
    public boolean test(Object obj) {
        MessageStreamManager manager = (MessageStreamManager) this.f$0;
        CampaignProto$ThickContent campaignProto$ThickContent = (CampaignProto$ThickContent) obj;
        boolean z = false;
        if (!manager.testDeviceHelper.inTestMode) {
            Clock clock = manager.clock;
            boolean z2 = false;
            if (campaignProto$ThickContent.getPayloadCase().equals(CampaignProto$ThickContent.PayloadCase.VANILLA_PAYLOAD)) {
                long start = campaignProto$ThickContent.getVanillaPayload().getCampaignStartTimeMillis();
                long end = campaignProto$ThickContent.getVanillaPayload().getCampaignEndTimeMillis();
                long now = clock.now();
                // Both bounds are exclusive: with start 1000 and end 2000, now 1000 or 2000 is
                // rejected and now 1500 is accepted.
                z2 = now > start && now < end;
            } else if (campaignProto$ThickContent.getPayloadCase().equals(CampaignProto$ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD)) {
                long start = campaignProto$ThickContent.getExperimentalPayload().getCampaignStartTimeMillis();
                long end = campaignProto$ThickContent.getExperimentalPayload().getCampaignEndTimeMillis();
                long now = clock.now();
                z2 = now > start && now < end;
            }
            // Outside test mode, a payload of any other kind leaves z2 false and is rejected.
            if (!z2) {
                return z;
            }
        }
        return true;
    }

    /**
     * Stops the pull-to-refresh spinner and clears the location-loading flag, but only while the
     * fragment is added, so a detached fragment's state is left alone.
     */
    @Override
    public final void onFailure(Exception e) {
        DashboardPagerFragment dashboardPagerFragment = (DashboardPagerFragment) this.f$0;
        int i = DashboardPagerFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(dashboardPagerFragment, "this$0");
        Intrinsics.checkNotNullParameter(e, "e");
        if (dashboardPagerFragment.isAdded()) {
            SwipeRefreshLayout swipeRefreshLayout = dashboardPagerFragment.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // postValue is used so the update is valid from any thread.
            dashboardPagerFragment.getViewModel().isLocationLoading().postValue(Boolean.FALSE);
        }
    }

    /**
     * Copies the task's outcome into the completion source. The try variants leave an already
     * completed source unchanged. A task that failed with no exception, such as a canceled one,
     * leaves the source incomplete.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.f$0;
        ExecutorService executorService = TaskExecutors.executor;
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
        }
        return null;
    }

    /**
     * The input is ignored. It reads the fetched and activated config caches, then waits until
     * both tasks finish, succeeded or failed. Only then does it run the activation continuation on
     * the remote config executor with both tasks.
     */
    @Override
    public Task then(Object input) {
        RemoteConfig remoteConfig = (RemoteConfig) this.f$0;
        Void unused = (Void) input;
        Task<ConfigContainer> onSuccessTask = remoteConfig.fetchedConfigsCache.get();
        Task<ConfigContainer> onSuccessTask2 = remoteConfig.activatedConfigsCache.get();
        return Tasks.whenAllComplete(onSuccessTask, onSuccessTask2).continueWithTask(remoteConfig.executor, new ActivateContinuation(remoteConfig, onSuccessTask, onSuccessTask2));
    }
}
