package app.ui;

import app.mainthread.MainSchedulers;
import app.rx.Observable;
import app.rx.ObservableComposer;
import app.rx.Response2;
import app.threads.WorkerSchedulers;

import com.alsabex.selfcare.util.ObservableNoRetry403Transformer;

public final class ObservableDelayedSchedulerTransformer implements ObservableComposer {
    public final long accountId;

    public ObservableDelayedSchedulerTransformer(long accountId) {
        this.accountId = accountId;
    }

    @Override
    public final Response2 applySchedulers(Observable observable) {
        return observable
                .subscribeOn(WorkerSchedulers.io)
                .observeOn(MainSchedulers.mainThread(), true)
                .compose(new ObservableNoRetry403Transformer(accountId));
    }
}
