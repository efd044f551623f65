/*
 * Runs an Observable's subscription on the io scheduler and delivers on the Android main thread,
 * where an error may overtake items still queued. The ObservableNoRetry403Transformer built from
 * accountId is then composed on top of that main-thread stream.
 */
package app.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

import com.alsabex.selfcare.util.ObservableNoRetry403Transformer;

public final class ObservableSchedulerTransformer<T> implements ObservableTransformer<T, T> {
    public final long accountId;

    public ObservableSchedulerTransformer(long accountId) {
        this.accountId = accountId;
    }

    @Override
    public final ObservableSource<T> apply(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ObservableNoRetry403Transformer<>(accountId));
    }
}
