package app.ui;

import app.mainthread.MainSchedulers;
import app.rx.Observable;
import app.rx.ObservableComposer;
import app.rx.Response2;
import app.threads.WorkerSchedulers;

import com.alsabex.selfcare.util.ObservableNoRetry403Transformer;

/**
 * Runs the upstream work on the IO scheduler, delivers results on the main thread, then applies
 * the account-scoped transformer.
 */
public final class ObservableSchedulerTransformer implements ObservableComposer {
    public final long accountId;

    public ObservableSchedulerTransformer(long accountId) {
        this.accountId = accountId;
    }

    @Override
    public final Response2 applySchedulers(Observable observable) {
        return observable
                .subscribeOn(WorkerSchedulers.io)
                .observeOn(MainSchedulers.mainThread())
                .compose(new ObservableNoRetry403Transformer(accountId));
    }
}
