package app.payment;

import android.view.View;

import com.alsabex.selfcare.v2.survey.rating.RatingFeedbackBottomSheet;

/**
 * Shared click listener whose kind selects the action run on its target. Kind 1 is the skip link
 * of the rating feedback sheet: it closes the sheet without sending feedback.
 */
public final class PayNowClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PayNowClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            ((RatingFeedbackBottomSheet) target).dismiss();
        }
    }
}
