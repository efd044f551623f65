/*
 * Handles the action button of the rating feedback sheet. The sheet is always dismissed first.
 * Then, depending on the flag fixed at construction, it either starts the in-app review flow
 * through the sheet's lazily created review helper or notifies the sheet's feedback-sent listener.
 */
package app.survey.rating;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alsabex.selfcare.v2.survey.rating.InAppReviewHelper;
import com.alsabex.selfcare.v2.survey.rating.RatingFeedbackBottomSheet;

public final class RatingFeedbackClickListener implements View.OnClickListener {

    public final RatingFeedbackBottomSheet sheet;

    public final boolean useInAppReview;

    public RatingFeedbackClickListener(RatingFeedbackBottomSheet sheet, boolean useInAppReview) {
        this.sheet = sheet;
        this.useInAppReview = useInAppReview;
    }

    @Override
    public final void onClick(final View v) {
        RatingFeedbackBottomSheet sheet = this.sheet;
        boolean useInAppReview = this.useInAppReview;
        sheet.dismiss();
        if (useInAppReview) {
            // Guards requireActivity, which throws when the fragment has no activity, so a click
            // after the sheet is detached does nothing instead of crashing.
            if (sheet.getActivity() != null) {
                InAppReviewHelper reviewHelper = sheet.getInAppReviewHelperLazy().getValue();
                FragmentActivity activity = sheet.requireActivity();
                reviewHelper.triggerReview(activity, sheet.getViewLifecycleOwner());
            }
        } else {
            // The listener is optional; when none is set, the click only dismisses the sheet.
            RatingFeedbackBottomSheet.FeedbackSentListener feedbackListener = sheet.feedbackSentListener;
            if (feedbackListener != null) {
                feedbackListener.onFeedbackSent();
            }
        }
    }

}
