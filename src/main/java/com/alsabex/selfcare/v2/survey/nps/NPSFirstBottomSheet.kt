/*
 * Shows a ten-point recommendation survey as a bottom sheet and hands the chosen score to a
 * RatingFeedbackBottomSheet. Each of the ten score views gets an NpsScoreClickListener, built with
 * the whole view list, the matching colour list, its own index and this sheet. Submitting packs
 * selectedScore into the feedback sheet's arguments and registers this sheet as its listener. When
 * that sheet reports the feedback sent, onFeedbackSent closes this one. binding must be set in
 * onCreateView before onViewCreated reads it, and colors is filled there before the score
 * listeners are built.
 */
package com.alsabex.selfcare.v2.survey.nps

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.dialog.BaseBottomSheetFragment
import app.databinding.BottomsheetNpsInitBinding
import app.survey.nps.NpsScoreClickListener
import com.alsabex.commonui.extensions.debouncedClicksAsFlow
import com.alsabex.localization.getString
import com.alsabex.selfcare.v2.survey.rating.RatingFeedbackBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pk.com.onic.R

class NPSFirstBottomSheet : BaseBottomSheetFragment(), RatingFeedbackBottomSheet.FeedbackSentListener {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomsheetNpsInitBinding

    /**
     * Starts at 0, which is none of the ten score views (1 to 10), and is read only when submit is
     * tapped.
     */
    var selectedScore = 0

    /**
     * Null until onViewCreated fills it, so it is only usable from then on.
     */
    var colors: List<Int>? = null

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
        val view = inflater.inflate(R.layout.bottomsheet_nps_init, container, false)
        binding = BottomsheetNpsInitBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken from the inflated root, so colours resolve against the sheet's own themed context.
        val context = binding.root.context

        // Order matters: position 0 is nps1 and lines up with the first colour below, up to
        // position 9 for nps10.
        val views = listOf<TextView>(
            binding.nps1, binding.nps2, binding.nps3, binding.nps4, binding.nps5, binding.nps6,
            binding.nps7, binding.nps8, binding.nps9, binding.nps10
        )
        // One colour per score, from 1 (red) to 10 (green)
        colors = listOf(
            ContextCompat.getColor(context, R.color.nps_1_color_red),
            ContextCompat.getColor(context, R.color.nps_2_color_orange),
            ContextCompat.getColor(context, R.color.nps_3_color_orange),
            ContextCompat.getColor(context, R.color.nps_4_color_orange),
            ContextCompat.getColor(context, R.color.nps_5_color_yellow),
            ContextCompat.getColor(context, R.color.nps_6_color_yellow),
            ContextCompat.getColor(context, R.color.nps_7_color_yellow),
            ContextCompat.getColor(context, R.color.nps_8_color_green),
            ContextCompat.getColor(context, R.color.nps_9_color_green),
            ContextCompat.getColor(context, R.color.nps_10_color_green)
        )
        // Texts are looked up by key through the localization getString, not from Android
        // resources.
        binding.tvTitle.text = getString("nps_recommend_friend_header")
        binding.tvSubtitlePrefix.text = getString("nps_low_liked")
        binding.tvSubtitleSuffix.text = getString("nps_high_liked")
        binding.btnSubmit.text = getString("submit_feedback")

        // Debounced clicks ignore rapid repeat taps, so one burst opens one feedback sheet; the
        // flow runs in the fragment's lifecycleScope and stops when the fragment is destroyed.
        binding.btnSubmit.debouncedClicksAsFlow().onEach {
            // A score of 7 or more counts as positive. If no score was tapped, selectedScore
            // stays 0, so the sheet opens with rating 0 and is_positive false.
            val bundle = bundleOf(
                "is_positive" to (selectedScore >= 7),
                "is_rating_flow" to true,
                "is_nps" to "true",
                "rating_value" to selectedScore
            )
            val ratingFeedbackBottomSheet = RatingFeedbackBottomSheet()
            ratingFeedbackBottomSheet.arguments = bundle
            // Registering this sheet is what lets onFeedbackSent close it after the feedback is
            // sent.
            ratingFeedbackBottomSheet.setFeedbackSentListener(this)
            // Shown on the activity's fragment manager, so the feedback sheet and its confirmation
            // outlive this sheet, which closes once the feedback is sent.
            ratingFeedbackBottomSheet.show(
                requireActivity().supportFragmentManager,
                "RatingFeedbackBottomSheetFragment"
            )
        }.launchIn(lifecycleScope)

        binding.dismissBtn.setOnClickListener {
            this.dismiss()
        }

        // colors was assigned just above, so this block always runs. Each listener gets the index
        // of its view, so index 6 pairs nps7 with nps_7_color_yellow.
        colors?.let { colors ->
            views.onEachIndexed { index, view ->
                view.setOnClickListener(NpsScoreClickListener(
                    scoreViews = views,
                    view = view,
                    colors = colors,
                    index = index,
                    context = this
                ))
            }
        }
    }

    /**
     * Called by RatingFeedbackBottomSheet once feedback is sent, and closes this sheet only.
     */
    override fun onFeedbackSent() {
        this.dismiss()
    }

    /**
     * Gives the dialog the app's bottom-sheet style instead of the default theme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    companion object {
        val listIndex = 0
    }
}
