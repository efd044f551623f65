/*
 * Holds three text labels, a pre label, a main label and a post label, inside one inflated layout.
 * Each label's text, size, colour and padding come from XML attributes at construction time. The
 * constructor reads all of them from one styled-attribute array and passes each label's text, size
 * and colour through applyTextStyle. The public setters each change one label directly, and the
 * text setters also make that label visible.
 */
package com.alsabex.selfcare.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.AppHelpers;

import pk.com.onic.R;

public class CustomGroupTextView extends FrameLayout {

    public TextView preTextView;
    public TextView postTextView;
    public TextView textView;

    public CustomGroupTextView(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's children are added into this FrameLayout and
        // inflate returns this view, so the lookups below search this view's own children.
        @SuppressLint("InflateParams") final View view = layoutInflater
                .inflate(R.layout.custom_group_text_view, this, true);
        // The three TextView fields are assigned only inside this branch, and every setter below
        // dereferences them, so the setters need an instance built with attributes, as XML
        // inflation provides.
        if (attrs != null) {
            preTextView = view.findViewById(R.id.pre_text_view);
            textView = view.findViewById(R.id.text_view);
            postTextView = view.findViewById(R.id.post_text_view);

            // Used as the fallbacks when an attribute is absent: a footnote dimension in pixels
            // and a colour resource resolved to its ARGB value.
            int defaultTextSize = context.getResources()
                    .getDimensionPixelSize(R.dimen.text_footnote_1);
            int defaultTextColor = context.getResources().getColor(R.color.circlesText_02);

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomGroupTextView);
            // The string at this styleable index becomes the pre label's text. If it is absent it
            // is null, and applyTextStyle then leaves the layout's text and visibility alone.
            String text = typedArray.getString(13);
            float textSize = typedArray.getDimension(12, defaultTextSize);
            int textColor = typedArray.getColor(7, defaultTextColor);
            // getDimension returns pixels, but setTextSize(float) takes sp, so dividing by
            // scaledDensity converts back. For example, 24px with a scaledDensity of 2.0 gives 12,
            // which renders as 24px again.
            applyTextStyle(preTextView, text, textSize / context.getResources().getDisplayMetrics().scaledDensity, textColor);
            // Set the padding for preTextView
            final int preTextViewPaddingStart = preTextView.getPaddingLeft();
            final int preTextViewPaddingTop = preTextView.getPaddingTop();
            final int preTextViewPaddingEnd = preTextView.getPaddingRight();
            final int preTextViewPaddingBottom = preTextView.getPaddingBottom();
            // The padding the layout already gives the label is the default for each side, so only
            // sides set in XML change. The float dimension is truncated by the cast, so 7.6px
            // becomes 7.
            preTextView.setPadding(
                    (int) typedArray.getDimension(9, preTextViewPaddingStart),
                    (int) typedArray.getDimension(11, preTextViewPaddingTop),
                    (int) typedArray.getDimension(10, preTextViewPaddingEnd),
                    (int) typedArray.getDimension(8, preTextViewPaddingBottom));

            // The same read-style-pad sequence runs for the main label, using its own set of
            // styleable indices.
            text = typedArray.getString(20);
            textSize = typedArray.getDimension(19, defaultTextSize);
            textColor = typedArray.getColor(14, defaultTextColor);
            applyTextStyle(textView, text, textSize / context.getResources().getDisplayMetrics().scaledDensity, textColor);
            // Set the padding for textView
            final int textViewPaddingStart = textView.getPaddingLeft();
            final int textViewPaddingTop = textView.getPaddingTop();
            final int textViewPaddingEnd = textView.getPaddingRight();
            final int textViewPaddingBottom = textView.getPaddingBottom();
            textView.setPadding(
                    (int) typedArray.getDimension(16, textViewPaddingStart),
                    (int) typedArray.getDimension(18, textViewPaddingTop),
                    (int) typedArray.getDimension(17, textViewPaddingEnd),
                    (int) typedArray.getDimension(15, textViewPaddingBottom));

            // The same sequence runs a third time for the post label.
            text = typedArray.getString(6);
            textSize = typedArray.getDimension(5, defaultTextSize);
            textColor = typedArray.getColor(0, defaultTextColor);
            applyTextStyle(postTextView, text, textSize / context.getResources().getDisplayMetrics().scaledDensity, textColor);
            // Set the padding for postTextView
            int postTextViewPaddingStart = postTextView.getPaddingLeft();
            int postTextViewPaddingTop = postTextView.getPaddingTop();
            int postTextViewPaddingEnd = postTextView.getPaddingRight();
            int postTextViewPaddingBottom = postTextView.getPaddingBottom();
            postTextView.setPadding(
                    (int) typedArray.getDimension(2, postTextViewPaddingStart),
                    (int) typedArray.getDimension(4, postTextViewPaddingTop),
                    (int) typedArray.getDimension(3, postTextViewPaddingEnd),
                    (int) typedArray.getDimension(1, postTextViewPaddingBottom));

            // Recycling comes after the last read. Reading from the array after this point is not
            // allowed.
            typedArray.recycle();
        }
    }

    public final void applyTextStyle(TextView textView, String text, float textSize,
            int textColor) {
        // Null or empty text leaves the label's text and visibility as the layout set them. Size
        // and colour are applied either way, so the defaults always replace the layout's own
        // values.
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
    }

    public void setPostText(String text) {
        // The label is made visible even when the text is empty.
        postTextView.setVisibility(VISIBLE);
        postTextView.setText(text);
    }

    public void setPostTextBold(boolean bold) {
        // Bold or regular is chosen by passing the flag to AppHelpers.getRobotoTypeface.
        postTextView.setTypeface(AppHelpers.getRobotoTypeface(bold));
    }

    public void setPostTextColor(@ColorRes int color) {
        // The argument is a colour resource id that is resolved here, not an ARGB value.
        postTextView.setTextColor(getResources().getColor(color));
    }

    public void setPreText(String text) {
        preTextView.setVisibility(VISIBLE);
        preTextView.setText(text);
    }

    public void setPreTextBold(boolean bold) {
        preTextView.setTypeface(AppHelpers.getRobotoTypeface(bold));
    }

    public void setPreTextColorRes(@ColorRes int color) {
        this.preTextView.setTextColor(getResources().getColor(color));
    }

    public void setText(String text) {
        textView.setVisibility(VISIBLE);
        textView.setText(text);
    }

    public void setTextBold(boolean bold) {
        textView.setTypeface(AppHelpers.getRobotoTypeface(bold));
    }

    public void setTextColor(@ColorRes int color) {
        this.textView.setTextColor(getResources().getColor(color));
    }
}
