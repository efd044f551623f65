/*
 * Runs an Observable's subscription on the io scheduler and delivers its events on the Android
 * main thread. delayError is true, so an error waits until items already queued are delivered. The
 * ObservableNoRetry403Transformer built from accountId is then composed over that main-thread
 * stream.
 */
package app.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

import com.alsabex.selfcare.util.ObservableNoRetry403Transformer;

public final class ObservableDelayedSchedulerTransformer<T> implements ObservableTransformer<T, T> {
    public final long accountId;

    public ObservableDelayedSchedulerTransformer(long accountId) {
        this.accountId = accountId;
    }

    @Override
    public final ObservableSource<T> apply(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .compose(new ObservableNoRetry403Transformer<>(accountId));
    }
}
