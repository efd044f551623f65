/*
 * Starts the Google Play in-app review flow from an activity and reports how it ends.
 * triggerReview first checks that a ReviewManager and a main-thread Handler can be built.
 * initiateReview then skips finishing or destroyed activities and picks a thread: on the main
 * thread the work is launched in the owner's lifecycleScope on the provided dispatcher, and
 * otherwise it runs directly. performInAppReview chains requestReviewFlow into launchReviewFlow
 * through completion listeners, logging completion and cancel and recording failures as
 * Crashlytics exceptions.
 */
package com.alsabex.selfcare.v2.survey.rating

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import logging.Logger

@Keep
class InAppReviewHelper(
    private val context: Context,
    private val coroutineDispatcherProvider: DispatcherProvider
) {
    /**
     * Built once in init from the application context, or from the given context when
     * applicationContext is null.
     */
    private var reviewManager: ReviewManager
    private val firebaseCrashlytics: FirebaseCrashlytics

    init {
        this.reviewManager = ReviewManagerFactory.create(context.applicationContext ?: context)
        this.firebaseCrashlytics =  FirebaseCrashlytics.getInstance()
    }

    /**
     * A null throwable, which a Task's exception can be, is dropped instead of recorded.
     */
    private fun handleReviewError(e: Throwable?) {
        e?.let {
            firebaseCrashlytics.recordException(
                it
            )
        }
    }

    private fun initiateReview(activity: Activity?, lifecycleOwner: LifecycleOwner?) {
        activity ?: return

        if (activity.isFinishing || activity.isDestroyed) {
            Logger.error("Cannot initiate review on destroyed activity")
            return
        }

        // Only main-thread calls go through a coroutine, so a null lifecycleOwner here means
        // nothing is started. Calls from other threads run the review request immediately, with no
        // owner needed.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            lifecycleOwner?.let { owner ->
                owner.lifecycleScope.launch(coroutineDispatcherProvider.getDispatcher()) {
                    safePerformInAppReview(activity)
                }
            }
        } else {
            safePerformInAppReview(activity)
        }
    }

    /**
     * Returns true unless building a ReviewManager or a main-looper Handler throws. The manager
     * built here is discarded; the one from init is used later.
     */
    private fun isInAppReviewSupported(): Boolean {
        return try {
            val applicationContext = context.applicationContext ?: context
            ReviewManagerFactory.create(applicationContext)
            Handler(Looper.getMainLooper())
            true
        } catch (_: Exception) {
            false
        }
    }

    private fun logReviewEvent(event: String) {
        Logger.debug("Review Event: $event")
        firebaseCrashlytics.log("logReviewEvent: $event")
    }

    private fun performInAppReview(
        activity: Activity,
    ) {
        // Two steps: the request yields a ReviewInfo, and only a successful, non-null result is
        // passed to launchReviewFlow for the given activity.
        reviewManager.requestReviewFlow()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    if (reviewInfo != null) {
                        try {
                            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                            flow.addOnCompleteListener { reviewTask ->
                                when {
                                    reviewTask.isSuccessful -> {
                                        logReviewEvent("review_completed")
                                        Logger.debug("In-App Review completed successfully")
                                    }

                                    reviewTask.isCanceled -> {
                                        logReviewEvent("review_canceled")
                                        Logger.debug("In-App Review was canceled by user")
                                    }

                                    else -> {
                                        handleReviewError(reviewTask.exception)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            handleReviewError(e)
                        }
                    } else {
                        logReviewEvent("no_review_info")
                        Logger.error("No review info available")
                    }
                } else {
                    handleReviewError(task.exception)
                }
            }
    }

    /**
     * Exceptions thrown synchronously while starting the request are recorded instead of
     * propagating to the coroutine or the caller.
     */
    private fun safePerformInAppReview(activity: Activity) {
        try {
            performInAppReview(
                activity
            )
        } catch (e: Exception) {
            handleReviewError(e)
        }
    }

    // Public method to trigger review
    fun triggerReview(
        activity: Activity,
        lifecycleOwner: LifecycleOwner?
    ) {
        // When the support check fails, no review is started and only a Crashlytics exception is
        // recorded.
        if (isInAppReviewSupported()) {
            initiateReview(activity, lifecycleOwner)
        } else {
            firebaseCrashlytics.recordException(Exception("In-App Review not supported - review_not_supported"))
        }
    }
}
