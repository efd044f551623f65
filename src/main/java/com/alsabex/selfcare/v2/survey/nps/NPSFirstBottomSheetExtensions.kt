/*
 * Opens NPSFeedbackBottomSheet with the first sheet's selectedScore and that sheet as listener.
 * When there is no activity, it does nothing.
 */
package com.alsabex.selfcare.v2.survey.nps

import androidx.core.os.bundleOf

internal fun NPSFirstBottomSheet.showNpsFeedbackSheet() {
    val feedbackSheet = NPSFeedbackBottomSheet().apply {
        arguments = bundleOf(NPSFeedbackBottomSheet.RATING_VALUE to this@showNpsFeedbackSheet.selectedScore)
        ratingListener = this@showNpsFeedbackSheet
    }
    feedbackSheet.show(activity?.supportFragmentManager ?: return, "NPSFeedbackBottomSheetFragment")
}
