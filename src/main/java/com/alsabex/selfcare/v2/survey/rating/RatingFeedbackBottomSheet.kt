/*
 * Shows the thank-you bottom sheet that follows a rating, choosing one of two layouts from the
 * fragment arguments. The positive layout's button goes to RatingFeedbackClickListener with the
 * is_rating_flow flag. The negative layout collects typed feedback, and its controls go to
 * FormClickListener and PayNowClickListener. submitFeedback posts a clickstream event, notifies
 * feedbackSentListener, dismisses the sheet and opens a success dialog.
 */
package com.alsabex.selfcare.v2.survey.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.adapters.FormClickListener
import app.adapters.MultiClickListener
import app.analytics.model.ClickstreamV2Info
import app.credentials.CredentialsPreferences
import app.databinding.IncludedLayoutBinding
import app.dialog.BaseBottomSheetFragment
import app.payment.PayNowClickListener
import app.survey.rating.RatingFeedbackClickListener
import app.ui.DrawableUtils
import com.alsabex.localization.getString
import com.alsabex.selfcare.v2.dialogs.CommonBottomDialog
import com.google.gson.Gson
import dispatchers.DispatcherProvider
import instrumentation.SharedInstanceHolder
import logging.Logger
import org.json.JSONObject
import org.koin.android.ext.android.get
import pk.com.onic.R

class RatingFeedbackBottomSheet : BaseBottomSheetFragment() {
    private lateinit var binding: IncludedLayoutBinding
    private var isPositive = false
    /**
     * Set from the rating_value argument in onViewCreated and sent unchanged as ratingValue by
     * submitFeedback.
     */
    private var ratingValue: Int = INITIAL_VALUE
    /**
     * Koin lookups are deferred until first use. Only submitFeedback reads the credentials, and
     * only the review helper reads the dispatcher provider.
     */
    private val userManagerLazy: Lazy<CredentialsPreferences> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<CredentialsPreferences>()
        }

    private val dispatcherProviderLazy: Lazy<DispatcherProvider> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<DispatcherProvider>()
        }

    /**
     * Public and built on first access with requireContext, so it must first be read while the
     * fragment is attached to a context.
     */
    val inAppReviewHelperLazy: Lazy<InAppReviewHelper> = lazy {
        InAppReviewHelper(requireContext(), dispatcherProviderLazy.value)
    }

    /**
     * Exposed as a plain Java field and also settable through setFeedbackSentListener. It is
     * called after the event is posted and before the sheet is dismissed.
     */
    @JvmField var feedbackSentListener: FeedbackSentListener? = null

    fun setFeedbackSentListener(listener: FeedbackSentListener?) {
        this.feedbackSentListener = listener
    }


    interface FeedbackSentListener {
        fun onFeedbackSent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.bottomsheet_rating_feedback, container, false)
        binding = IncludedLayoutBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing is_positive key and absent arguments both give false, so the sheet falls back
        // to the negative layout.
        isPositive = arguments?.getBoolean("is_positive") ?: false
        ratingValue = arguments?.getInt("rating_value") ?: 0
        // Bundle.getBoolean returns false for a missing key, so the true default applies only when
        // arguments itself is null.
        val isRatingFlow = arguments?.getBoolean("is_rating_flow") ?: true
        // Each branch hides the other layout explicitly, so exactly one is visible whatever the
        // XML defaults are.
        if (isPositive) {
            binding.thankYouNegativeLayout.root.isVisible = false
            binding.thankYouPositiveLayout.root.isVisible = true
            with(binding.thankYouPositiveLayout) {
                tvTitle.text = getString("thanks_for_feedback")
                if (isRatingFlow) {
                    btnSubmit.text = getString("rate_us_on_playstore")
                    tvSubtitle.text = getString("rating_positive_subtitle")
                    tvSkip.text = getString("skip")
                    tvSkip.setOnClickListener(
                        MultiClickListener(
                            this@RatingFeedbackBottomSheet,
                            5
                        )
                    )
                } else {
                    // Outside the rating flow the skip link is hidden and the button reads done.
                    // RatingFeedbackClickListener still receives the flag, here false.
                    tvSubtitle.text = getString("nps_rating_positive_subtitle")
                    btnSubmit.text = getString("done")
                    tvSkip.isVisible = false
                }
                btnSubmit.setOnClickListener(
                    RatingFeedbackClickListener(
                        this@RatingFeedbackBottomSheet,
                        isRatingFlow
                    )
                )
            }
        } else {
            binding.thankYouPositiveLayout.root.isVisible = false
            binding.thankYouNegativeLayout.root.isVisible = true
            with(binding.thankYouNegativeLayout) {
                etFeedback.hint = getString("start_typing_here")
                btnSubmit.text = getString("submit_feedback")
                tvTitle.text = getString("thanks_for_feedback")
                tvSubtitle.text = getString("rating_negative_subtitle")
                tvSkip.text = getString("skip")
                btnSubmit.setOnClickListener(
                    FormClickListener(
                        this@RatingFeedbackBottomSheet,
                        3
                    )
                )
                tvSkip.setOnClickListener(
                    PayNowClickListener(
                        this@RatingFeedbackBottomSheet,
                        1
                    )
                )
            }
        }
    }

    fun submitFeedback(view: View) {
        val jsonObject = JSONObject()
        jsonObject.put("userId", userManagerLazy.value.getUserId())
        jsonObject.put("ratingValue", ratingValue)
        // The comment is read from the negative layout's text box, whichever layout is showing.
        jsonObject.put(
            "ratingComment",
            binding.thankYouNegativeLayout.etFeedback.text.toString()
        )
        val clickstreamEvent = ClickstreamV2Info(
            timestamp = System.currentTimeMillis(), mapOf(
                "name" to "rating_submit",
                "type" to "rating",
                "properties" to jsonObject
            )
        )
        //log event
        Logger.withTag("ClickstreamV2").debug(Gson().toJson(clickstreamEvent).toString())
        // With no shared instance the event is only logged, not posted. Otherwise it goes to the
        // holder's handler with what 0 and the event as obj.
        SharedInstanceHolder.instance?.let { holder ->
            val handler = holder.handler
            handler.sendMessage(handler.obtainMessage(0, clickstreamEvent))
        }
        feedbackSentListener?.onFeedbackSent()
        dismiss()
        // The success dialog is shown through the parent fragment manager, so it is a separate
        // dialog from the sheet that was just dismissed.
        CommonBottomDialog.create {
            title = getString("feedback_submitted_successfully")
            message = getString("feedback_submission_desc")
            image = DrawableUtils.fromResource(R.drawable.ic_success_icon)
            isPositiveBtnVisible = false
        }.show(parentFragmentManager, CommonBottomDialog.TAG)
    }

    override fun getTheme() = R.style.BottomSheetDialog

    companion object {
        const val INITIAL_VALUE = 0
    }
}
