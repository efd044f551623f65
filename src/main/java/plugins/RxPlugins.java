/*
 * Central hooks for a reactive library. It builds schedulers from callables and sends errors that
 * have nowhere else to go to a replaceable global handler, falling back to the current thread's
 * uncaught exception handler.
 */
package plugins;

import schedulers.Scheduler;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;

import functions.ValueMapper;

public final class RxPlugins {

    /**
     * onError reads this volatile field once into a local, so a concurrent swap cannot change the
     * handler partway through a call. A null value means no handler is set.
     */
    public volatile static ValueMapper<? super Throwable> errorHandler;

    public static Scheduler initScheduler(Callable<Scheduler> s) {
        Scheduler scheduler;
        try {
            scheduler = s.call();
            if (scheduler == null) {
                // This NullPointerException is caught by the catch below, so it also passes
                // through ExceptionHelper.wrapOrThrow.
                throw new NullPointerException("Scheduler Callable result can't be null");
            }

        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        return scheduler;
    }


    public static void onError(Throwable error) {
        ValueMapper<? super Throwable> f = errorHandler;

        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // The six types listed in isBug pass through unchanged. Any other error, such as an
            // IOException, is wrapped as an UndeliverableException.
            if (!isBug(error)) {
                // Errors that are not one of the known bug types are wrapped as undeliverable.
                error = new UndeliverableException(error);
            }
        }

        if (f != null) {
            try {
                f.accept(error);
                return;
            } catch (Throwable e) {
                // A failing handler does not end the call. Its own exception is reported, and
                // control then falls through so that the original error is reported as well.
                e.printStackTrace();
                uncaught(e);
            }
        }

        error.printStackTrace();
        uncaught(error);
    }

    private static boolean isBug(Throwable error) {
        return error instanceof OnErrorNotImplementedException
                || error instanceof MissingBackpressureException
                || error instanceof IllegalStateException
                || error instanceof NullPointerException
                || error instanceof IllegalArgumentException
                || error instanceof CompositeException;
    }

    private static void uncaught(Throwable error) {
        Thread currentThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = currentThread.getUncaughtExceptionHandler();
        handler.uncaughtException(currentThread, error);
    }
}
