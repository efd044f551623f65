/*
 * A single adapter class serves many listener interfaces. The constructor's kind code picks which
 * behaviour each callback runs and what type the target is cast to. Each interface method reads
 * kind on its own, and several have a default branch that catches every other code. Behaviours
 * include forwarding fragment results and refreshes to screens, wiring an analytics listener once
 * its provider appears, recording dropped events from a cursor, and starting an error-handled
 * load.
 */
package util.callbacks;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2;
import com.alsabex.selfcare.ui.notification.NotificationFragment;
import com.alsabex.selfcare.ui.shop.AddonDetailsFragment;
import com.alsabex.selfcare.v2.dashboard.reward.ActiveRewardListFragment;
import com.alsabex.selfcare.v2.dashboard.reward.RewardFragment;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableResumeNext;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.functional.Callback2;
import viewmodel.BaseViewModel;

import actions.ActionClickListener;
import actions.ActionProcessor;
import actions.ErrorAction;
import actions.ErrorHandler;
import actions.ResultHolder;

import events.ActionEvent;
import events.LoadEvent;
import async.Completion;
import policy.ErrorPolicy;
import logging.Logging;
import storage.CursorProcessor;
import registry.ListenerRegistry;
import registry.Provider;
import analytics.AnalyticsHandler;
import analytics.ListenerState;
import connector.AnalyticsConnector;
import sinks.EventSink;
import broker.ListenerBroker;
import broker.TimedSink;
import listeners.AnalyticsListener;
import functions.ValueMapper;

public final class DispatchCallback implements FragmentResultListener, Toolbar.OnMenuItemClickListener, CursorProcessor.Mapper, ListenerRegistry.Listener, SwipeRefreshLayout.OnRefreshListener, ValueMapper {
    /**
     * Selects the branch in each callback. It must match the target's actual type, or the cast in
     * that branch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchCallback(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        switch (this.kind) {
            case 1: {
                Callback2 callback2 = (Callback2) this.target;
                callback2.invoke(str, bundle);
                return;
            }
            // The bottom sheet is dismissed, when set, before the list refreshes.
            case 4: {
                ActiveRewardListFragment fragment = (ActiveRewardListFragment) this.target;
                com.google.android.material.bottomsheet.b_2 bottomSheet = fragment.bottomSheet;
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                fragment.onRefresh();
                return;
            }
            default: {
                // Every kind other than 1 and 4 lands here. Both flags are set before applyResult
                // runs with the bundle.
                RewardFragment fragment = (RewardFragment) this.target;
                fragment.resultReceived = true;
                fragment.reloadRequired = true;
                fragment.applyResult(bundle);
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 0:
                BaseViewModel.refresh(((MVVMBaseFragmentV2) this.target).getViewModel(), true, null, 2, null);
                return;
            case 1:
                ((NotificationFragment) this.target).getViewModel().reload();
                return;
            default:
                ((AddonDetailsFragment) this.target).onRefresh();
                return;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // kind is ignored here. The holder's enclosing fragment handles the item, and its return
        // value says whether the click was consumed.
        return ((BaseFragment.ToolbarHolder) this.target).this$0.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onProviderAvailable(Provider provider) {
        switch (this.kind) {
            case 7: {
                AnalyticsHandler handler = (AnalyticsHandler) this.target;
                AnalyticsConnector connector = (AnalyticsConnector) provider.get();
                EventSink eventSink = new EventSink(connector);
                ListenerState state = new ListenerState();
                // The "clx" name is tried first and "crash" is the fallback; succeeding with the
                // fallback logs a warning. If both registrations return null, no broker or sink is
                // set up and a warning is logged instead.
                AnalyticsConnector.Handle handle = connector.register("clx", state);
                if (handle == null) {
                    handle = connector.register("crash", state);
                    if (handle != null) {
                        Log.w("FirebaseCrashlytics",
                                "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                                null);
                    }
                }
                if (handle != null) {
                    ListenerBroker broker = new ListenerBroker();
                    TimedSink timedSink = new TimedSink(eventSink, 500, TimeUnit.MILLISECONDS);
                    // Runs under the handler's lock, so code that synchronizes on handler sees
                    // broker and sink set together; state and handler share the same two objects.
                    // Each pending listener is assigned to broker.listener in turn, leaving the
                    // last one.
                    synchronized (handler) {
                        Iterator<AnalyticsListener> iterator = handler.pendingListeners.iterator();
                        while (iterator.hasNext()) {
                            broker.listener = iterator.next();
                        }
                        state.broker = broker;
                        state.sink = timedSink;
                        handler.broker = broker;
                        handler.sink = timedSink;
                    }
                } else {
                    Log.w("FirebaseCrashlytics",
                            "Could not register Firebase Analytics listener; a listener is already registered.",
                            null);
                }
                return;
            }
            default:
                ((ResultHolder) this.target).value = provider.get();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        CursorProcessor processor = (CursorProcessor) this.target;
        Cursor cursor = (Cursor) obj;
        // Reads from the cursor's current position to the end. Column 0 is a count and column 1 a
        // key, and each row is recorded as that many events dropped for reaching max retries. The
        // cursor is not closed here and the result is always null.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String key = cursor.getString(1);
            processor.recordDroppedEvents(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, key);
        }
        return null;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((ActionClickListener) this.target).onAction((ActionEvent) obj);
                return;
            default: {
                LoadEvent event = (LoadEvent) obj;
                ErrorHandler errorHandler = ((ActionProcessor) this.target).errorHandler;
                // Loads the event, then runs an ErrorAction for this handler and event, applies
                // the default error policy and logs errors. The completion is wrapped with a
                // fallback and given an empty observer, so nothing comes back to accept's caller.
                Completion completion = errorHandler.repository.load(event).then(new ErrorAction(errorHandler, event)).then(ErrorPolicy.DEFAULT).handle(Logging.ERROR_LOGGER);
                androidx.emoji2.text.q_2 fallback = androidx.emoji2.text.q_2.g;
                new CompletableResumeNext(completion, fallback).a(new EmptyCompletableObserver());
                return;
            }
        }
    }
}
