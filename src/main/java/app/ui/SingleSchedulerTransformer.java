/*
 * Subscribes a Single on the io scheduler and delivers its result on the Android main thread
 * through SingleObserveOn. It then composes SingleRetryWhenNoInternetTransformer with the stored
 * accountId, so any resubscription it makes starts again from the io subscription.
 */
package app.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.schedulers.Schedulers;

import com.alsabex.selfcare.util.SingleRetryWhenNoInternetTransformer;
import io.reactivex.internal.operators.single.SingleObserveOn;

public final class SingleSchedulerTransformer<T> implements SingleTransformer<T, T> {
    public final long accountId;

    public SingleSchedulerTransformer(long accountId) {
        this.accountId = accountId;
    }

    @Override
    public final SingleSource<T> apply(Single<T> single) {
        return new SingleObserveOn<>(single.subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread())
                .compose(new SingleRetryWhenNoInternetTransformer<>(accountId));
    }
}
