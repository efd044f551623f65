package app.core.dispatch;

import account.Account;

import billing.AccountSummary;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import app.handler.KeyedHandlerMap;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import listener.AccountEventListener;

import metrics.EventUploader;

import sync.TransactionGuard;

/**
 * The meaning of first and second depends on which interface is called. In onResult they are an
 * Account and an AccountSummary; in execute they are an EventUploader and a map of counts.
 */
public final class DroppedEventsReporter implements KeyedHandlerMap.KeyCallback, TransactionGuard.CriticalBlock {
    public final Object first;
    public final Object second;

    public DroppedEventsReporter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(Object obj) {
        Account account = (Account) this.first;
        AccountSummary accountSummary = (AccountSummary) this.second;
        ((AccountEventListener) obj).onSummary(account, accountSummary);
    }

    @Override
    public Object execute() {
        EventUploader eventUploader = (EventUploader) this.first;
        Map countsToWrite = (Map) this.second;
        Objects.requireNonNull(eventUploader);
        // Each entry records its Integer count as dropped under its String key, with reason
        // INVALID_PAYLOD. An empty map records nothing.
        for (Map.Entry entry : (Set<Map.Entry>) countsToWrite.entrySet()) {
            eventUploader.dropReporter.recordDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD,
                    (String) entry.getKey());
        }
        return null;
    }
}
