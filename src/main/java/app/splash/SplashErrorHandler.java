/*
 * Handles a Lottie animation failure on the splash screen. It logs the error message when there is
 * one, marks the view model's init as failed and still continues launching.
 */
package app.splash;

import com.alsabex.selfcare.v2.splash.SplashActivity;

import logging.Logger;

import com.airbnb.lottie.LottieListener;

public final class SplashErrorHandler implements LottieListener<Throwable> {
    public final SplashActivity activity;

    public SplashErrorHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Throwable result) {
        Throwable error = (Throwable) result;
        String message = error.getMessage();
        if (message != null) {
            Logger.instance.log(message, new Object[0]);
        }
        // The flag is set before continueLaunch so the launch step can see the failure.
        activity.getViewModel().initFailed = true;
        activity.continueLaunch();
    }
}
