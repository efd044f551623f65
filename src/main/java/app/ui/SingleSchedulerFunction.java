/*
 * Subscribes a Single on the io scheduler and delivers its result on the Android main thread. It
 * builds SingleObserveOn directly, the operator observeOn creates, then composes
 * SingleNoRetry403Transformer with the stored accountId over it.
 */
package app.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.schedulers.Schedulers;

import com.alsabex.selfcare.util.SingleNoRetry403Transformer;
import io.reactivex.internal.operators.single.SingleObserveOn;

public final class SingleSchedulerFunction<T> implements SingleTransformer<T, T> {
    public final long accountId;

    public SingleSchedulerFunction(long accountId) {
        this.accountId = accountId;
    }

    @Override
    public final SingleSource<T> apply(Single<T> single) {
        return new SingleObserveOn<>(single.subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread())
                .compose(new SingleNoRetry403Transformer<>(accountId));
    }
}
