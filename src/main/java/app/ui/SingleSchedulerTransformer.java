package app.ui;

import app.mainthread.MainSchedulers;
import app.rx.ActionClickListener;
import app.rx.ApiCall;
import app.rx.SingleResult;
import app.threads.WorkerSchedulers;

import com.alsabex.selfcare.util.SingleRetryWhenNoInternetTransformer;
import io.reactivex.internal.operators.single.SingleObserveOn;

/**
 * Subscribes on the IO scheduler, observes on the main thread, then applies the no-internet retry
 * transformer for this account.
 */
public final class SingleSchedulerTransformer implements ActionClickListener {
    public final long accountId;

    public SingleSchedulerTransformer(long accountId) {
        this.accountId = accountId;
    }

    @Override
    public final SingleResult applySchedulers(ApiCall single) {
        return new SingleObserveOn<>(single.subscribeOn(WorkerSchedulers.io), MainSchedulers.mainThread())
                .compose(new SingleRetryWhenNoInternetTransformer(accountId));
    }
}
