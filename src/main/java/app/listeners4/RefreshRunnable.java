/*
 * Acts as an RxJava Action that calls onUpdate on the secondary listener proxy of the repository
 * given at construction each time it runs; a null repository fails the check before that call.
 */
package app.listeners4;

import com.alsabex.selfcare.core.repository.TelcoRepositoryV4;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshRunnable
implements Action {
    public final TelcoRepositoryV4 repository;

    public RefreshRunnable(TelcoRepositoryV4 telcoRepositoryV4) {
        this.repository = telcoRepositoryV4;
    }

    public final void run() {
        TelcoRepositoryV4 telcoRepositoryV4 = this.repository;
        Intrinsics.checkNotNullParameter(telcoRepositoryV4, "this$0");
        telcoRepositoryV4.getSecondaryListenerProxy().onUpdate();
    }
}
