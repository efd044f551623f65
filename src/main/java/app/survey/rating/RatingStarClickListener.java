/*
 * Handles a tap on one of the five stars in the app rating sheet. It enables the submit button and
 * stores the 1-based rating on the sheet. It then walks all five star views, giving only the
 * tapped one a gradient oval background and clearing the others, so switching stars leaves exactly
 * one highlighted.
 */
package app.survey.rating;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import app.databinding.BottomsheetAppRatingSurveyBinding;

import com.alsabex.selfcare.v2.survey.rating.InAppRatingFeedBackBottomSheet;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class RatingStarClickListener implements View.OnClickListener {

    public final InAppRatingFeedBackBottomSheet sheet;

    public final int starIndex;

    public RatingStarClickListener(InAppRatingFeedBackBottomSheet sheet, int starIndex) {
        this.sheet = sheet;
        this.starIndex = starIndex;
    }

    @Override
    public final void onClick(final View v) {
        InAppRatingFeedBackBottomSheet sheet = this.sheet;
        int starIndex = this.starIndex;
        // Submit starts disabled until some star is tapped; later taps leave it enabled.
        sheet.binding.btnSubmit.setEnabled(true);
        // starIndex is 0-based while the stored rating is 1-based, so tapping the third star
        // (index 2) stores 3.
        sheet.ratingValue = starIndex + 1;
        // The order must follow the on-screen stars so position matches ratingValue.
        ImageView[] stars = new ImageView[5];
        BottomsheetAppRatingSurveyBinding binding = sheet.binding;
        stars[0] = binding.rating1;
        stars[1] = binding.rating2;
        stars[2] = binding.rating3;
        stars[3] = binding.rating4;
        stars[4] = binding.rating5;
        Iterator iterator = CollectionsKt.listOf(stars).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            ImageView star = (ImageView) iterator.next();
            // The 1-based position is compared with the rating. With rating 3, only the third view
            // gets the drawable.
            int position = index + 1;
            // Only the selected star gets the gradient circle behind it
            if (position == sheet.ratingValue) {
                int[] colors = {Color.parseColor("#FF00FF"), Color.parseColor("#9116F9"), Color.parseColor("#3199FF")};
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setGradientCenter(0.5F, 0.5F);
                drawable.setColors(colors);
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                // A new drawable is built on each tap, so no background object is shared between
                // stars.
                star.setBackground(drawable);
            } else {
                // Resource id 0 removes the background, which clears a previously selected star.
                star.setBackgroundResource(0);
            }
            index = position;
        }
    }

}
