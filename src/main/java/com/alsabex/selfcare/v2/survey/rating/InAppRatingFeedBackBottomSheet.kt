/*
 * Asks for a one-to-five star app rating in a bottom sheet and passes it on to
 * RatingFeedbackBottomSheet. Each of the five star images gets a RatingStarClickListener built
 * from this sheet and its index. ratingValue is a @JvmField, so it is a plain public field rather
 * than a property. On submit, the rating is logged to analytics by band and then sent on through
 * showRatingFeedbackSheet. Once that sheet reports the feedback sent, this one dismisses itself.
 */
package com.alsabex.selfcare.v2.survey.rating

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import app.dialog.BaseBottomSheetFragment
import app.credentials.CredentialsPreferences
import app.databinding.BottomsheetAppRatingSurveyBinding
import app.survey.rating.RatingStarClickListener
import com.alsabex.localization.getString
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.ext.android.inject
import pk.com.onic.R

class InAppRatingFeedBackBottomSheet : BaseBottomSheetFragment(), RatingFeedbackBottomSheet.FeedbackSentListener {

    lateinit var binding: BottomsheetAppRatingSurveyBinding
    val dependency: CredentialsPreferences by inject()

    /**
     * Zero means no star chosen; on submit it gives isPositive false and logs no analytics event.
     */
    @JvmField var ratingValue = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            val bottomSheet = this as BottomSheetDialog
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.bottomsheet_app_rating_survey, container, false)
        binding = BottomsheetAppRatingSurveyBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = getString("hows_your_experience")
        binding.tvSubtitle.text = getString("love_to_know")
        binding.btnSubmit.text = getString("submit_feedback")
        // The button starts disabled, so submit cannot fire until it is enabled again.
        binding.btnSubmit.isEnabled = false

        binding.dismissBtn.setOnClickListener {
            this.dismiss()
        }

        binding.btnSubmit.setOnClickListener {
            // Three stars or more counts as positive, so 3 is positive and 2 is not.
            val isPositive = ratingValue >= 3
            // Any value outside 1 to 5, such as 0, matches no branch and logs nothing, but the
            // feedback sheet is still shown.
            when (ratingValue) {
                1, 2 -> {
                    Analytics.logEvent(AppRating.APP_RATING_1_2)
                }

                3 -> {
                    Analytics.logEvent(AppRating.APP_RATING_3)
                }

                4 -> {
                    Analytics.logEvent(AppRating.APP_RATING_4)
                }

                5 -> {
                    Analytics.logEvent(AppRating.APP_RATING_5)
                }
            }
            showRatingFeedbackSheet(isPositive)
        }

        val views = listOf<ImageView>(
            binding.rating1, binding.rating2, binding.rating3, binding.rating4, binding.rating5
        )
        // Indexes run from 0 for rating1 to 4 for rating5.
        views.onEachIndexed { index, imageView ->

            imageView.setOnClickListener(RatingStarClickListener(this, index))
        }
    }

    fun showRatingFeedbackSheet(isPositive: Boolean) {
        // If the fragment is no longer attached, activity is null and nothing is shown.
        activity?.supportFragmentManager?.let { fragmentManager ->
            val bundle = bundleOf(
                "is_positive" to isPositive,
                "rating_value" to ratingValue,
                "is_rating_flow" to true
                 )
            val ratingFeedbackBottomSheet = RatingFeedbackBottomSheet()
            ratingFeedbackBottomSheet.arguments = bundle
            // Registering this sheet lets onFeedbackSent close it when the feedback sheet reports
            // back.
            ratingFeedbackBottomSheet.setFeedbackSentListener(this)
            ratingFeedbackBottomSheet.show(
                fragmentManager,
                "RatingFeedbackBottomSheetFragment"
            )
        }
    }

    override fun onFeedbackSent() {
        this.dismiss()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    companion object
}
