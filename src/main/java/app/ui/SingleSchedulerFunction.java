package app.ui;

import app.mainthread.MainSchedulers;
import app.rx.ActionClickListener;
import app.rx.ApiCall;
import app.rx.SingleResult;
import app.threads.WorkerSchedulers;

import com.alsabex.selfcare.util.SingleNoRetry403Transformer;
import io.reactivex.internal.operators.single.SingleObserveOn;

/**
 * Same threading as SingleSchedulerTransformer, but composes the no-retry-on-403 transformer for
 * this account instead.
 */
public final class SingleSchedulerFunction implements ActionClickListener {
    public final long accountId;

    public SingleSchedulerFunction(long accountId) {
        this.accountId = accountId;
    }

    @Override
    public final SingleResult applySchedulers(ApiCall single) {
        return new SingleObserveOn<>(single.subscribeOn(WorkerSchedulers.io), MainSchedulers.mainThread())
                .compose(new SingleNoRetry403Transformer(accountId));
    }
}
