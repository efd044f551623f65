/*
 * Collects follow-up feedback after an NPS score has been picked. The score comes from the
 * arguments and chooses a subtitle band. The user picks a reason from a read-only dropdown and can
 * type a comment. On submit, the sheet notifies ratingListener and dismisses itself. It then sends
 * a clickstream event with the user id, score, reason and comment to the log and to the shared
 * handler. Finally it opens RatingFeedbackBottomSheet with itself as that sheet's listener.
 * npsValue and npsReason are the state shared between view setup, the dropdown and the submit
 * handler.
 */
package com.alsabex.selfcare.v2.survey.nps

import app.analytics.model.ClickstreamV2Info
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.alsabex.commonui.extensions.debouncedClicksAsFlow
import com.alsabex.localization.getString
import com.alsabex.selfcare.v2.survey.rating.RatingFeedbackBottomSheet
import com.alsabex.selfcare.v2.survey.rating.RatingFeedbackBottomSheet.FeedbackSentListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.gson.Gson
import app.credentials.CredentialsPreferences
import app.databinding.FormInputBinding
import app.dialog.BaseBottomSheetFragment
import instrumentation.SharedInstanceHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import org.json.JSONObject
import org.koin.android.ext.android.inject
import pk.com.onic.R

class NPSFeedbackBottomSheet : BaseBottomSheetFragment(), FeedbackSentListener {
    private lateinit var binding: FormInputBinding
    /**
     * Notified first on submit, before this sheet dismisses itself.
     */
    var ratingListener: FeedbackSentListener? = null
    var npsValue = defaultRating
    /**
     * Stays null until a dropdown item is chosen. JSONObject.put with null removes the key, so the
     * event then has no npsReason field.
     */
    private var npsReason: String? = null
    private val userSession: CredentialsPreferences by inject()
    /**
     * Resolved once when the fragment is constructed. The dropdown position indexes straight into
     * this list, so the adapter must keep the same order.
     */
    private val ratingOptions = listOf(
        "nps_rating_option1",
        "nps_rating_option2",
        "nps_rating_option3",
        "nps_rating_option4",
        "nps_rating_option5",
        "nps_rating_option6",
        "nps_rating_option7",
    ).map { getString(it) }

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here and used only from onViewCreated onward.
        binding = FormInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.inputLayout.hint = getString("nps_dropdown_hint")
        binding.editText.hint = getString("start_typing_here")
        binding.textView10.text = getString("thanks_for_feedback")
        binding.button.text = getString("submit_feedback")
        // Bundle.getInt returns 0 for a missing key, which equals defaultRating. The elvis only
        // applies when arguments itself is null.
        npsValue = arguments?.getInt(RATING_VALUE) ?: defaultRating

        // Bands: 0–6 is negative, 7–8 is medium, and anything else is high. For example, 8 gives
        // medium and 9 gives high; a negative score also falls to high.
        if (npsValue >= 0 && npsValue < 7) {
            binding.textView9.text = getString("rating_negative_subtitle")
        } else if (npsValue >= 7 && npsValue < 9) {
            binding.textView9.text = getString("nps_medium_rating_subtitle")
        } else {
            binding.textView9.text = getString("nps_high_rating_subtitle")
        }

        // Collected in the fragment's lifecycleScope, and debounced so repeated taps do not send
        // duplicate events.
        binding.button.debouncedClicksAsFlow().onEach {

            ratingListener?.onFeedbackSent()

            dismiss()

            val jsonObject = JSONObject()
            jsonObject.put("userId", userSession.userId)
            jsonObject.put("npsValue", npsValue)
            jsonObject.put("npsReason", npsReason)
            // The comment text is read after dismiss(), while the binding still holds the view.
            jsonObject.put("ratingComment", binding.editText.text.toString())


            val clickInfo = ClickstreamV2Info(
                System.currentTimeMillis(),
                mapOf(
                    "name" to "nps_submit",
                    "type" to "nps",
                    "properties" to jsonObject
                )
            )

            Logger.tag("ClickstreamV2").info(Gson().toJson(clickInfo).toString())

            // When no shared instance exists, the event is only logged.
            SharedInstanceHolder.instance?.let {
                val handler = it.handler
                // The event travels as the message's obj.
                handler.sendMessage(handler.obtainMessage(0, clickInfo))
            }

            // The activity's manager is used because this sheet is being dismissed. Without an
            // activity, no follow-up sheet appears.
            val fragmentManager = activity?.supportFragmentManager
            fragmentManager?.let {
                val bottomSheetDialogFragment = RatingFeedbackBottomSheet().apply {
                    // The follow-up is always flagged positive and non-rating, whatever the score.
                    arguments = bundleOf(
                        "is_positive" to true,
                        "is_rating_flow" to false
                    )
                    // When the follow-up reports feedback sent, onFeedbackSent dismisses this
                    // sheet again.
                    setFeedbackSentListener(this@NPSFeedbackBottomSheet)

                }
                bottomSheetDialogFragment.show(it, "RatingFeedbackBottomSheetFragment")
            }

        }.launchIn(lifecycleScope)

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            ratingOptions
        )
        binding.autoCompleteView.setAdapter(adapter)
        // Not focusable and TYPE_NULL, so no keyboard appears. Only the click listener below opens
        // the list.
        binding.autoCompleteView.isFocusable = false
        binding.autoCompleteView.isFocusableInTouchMode = false
        binding.autoCompleteView.inputType = InputType.TYPE_NULL
        binding.autoCompleteView.setOnClickListener {
            (it as MaterialAutoCompleteTextView).showDropDown()
        }
        binding.autoCompleteView.setOnItemClickListener { _, _, position, _ ->
            npsReason = ratingOptions[position]
        }
    }


    /**
     * Callback from RatingFeedbackBottomSheet.
     */
    override fun onFeedbackSent() {
        dismiss()
    }

    companion object {
        /**
         * Argument key that showNpsFeedbackSheet uses to pass the score.
         */
        const val RATING_VALUE = "nps_rating_value"
        const val defaultRating = 0
    }

}
