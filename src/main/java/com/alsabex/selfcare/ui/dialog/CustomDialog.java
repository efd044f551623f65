/*
 * A configurable promo-style dialog activity: callers fill a DialogConfig and call launch(), which
 * parks the config in a static field that the activity's constructor reads. The overridden getters
 * feed the base class its title, description, colours and close icon from that config, falling
 * back to fixed resources or empty strings. onCreate wires one or two buttons, whose listeners
 * finish the activity and then post the configured action. Because the handoff is a single static
 * field, a dialog shows whichever config was launched last before the activity was constructed.
 */
package com.alsabex.selfcare.ui.dialog;

import android.view.Gravity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.ui.UiUtils;

import java.util.Objects;

import pk.com.onic.R;

import app.dialog4.DialogContent;
import app.dialog4.PromoDialogActivity;

public class CustomDialog extends PromoDialogActivity
{
    /**
     * Set in onCreate; the click listeners reach the buttons through this field, so they depend on
     * onCreate having run.
     */
    public ButtonViews buttons;
    public DialogConfig config;

    public CustomDialog() {
        // The config is captured once here, so later launches do not change an already created
        // dialog.
        this.config = DialogConfig.current;
    }

    @Override
    public int getCloseIcon() {
        final int iconResId2 = this.config.iconResId2;
        int drawable;
        // A value of zero or below means no icon was set; for example 0 gives ic_close_dark.
        if (iconResId2 <= 0) {
            drawable = R.drawable.ic_close_dark;
        }
        else {
            drawable = iconResId2;
        }
        return drawable;
    }

    @Override
    public String getDescription() {
        final DialogConfig config = this.config;
        String description;
        if (config != null) {
            description = config.description;
        }
        else {
            description = "";
        }
        return description;
    }

    @Override
    public String getBodyText() {
        final DialogConfig config = this.config;
        if (config != null) {
            Objects.requireNonNull(config);
        }
        // The body text is always empty, whether or not a config is present.
        return "";
    }

    @Override
    public String getImageUrl() {
        final DialogConfig config = this.config;
        if (config != null) {
            // With a config the image URL is null; without one it is an empty string.
            Objects.requireNonNull(config);
            return null;
        }
        return "";
    }

    @Override
    public Spannable getSpannedDescription() {
        final DialogConfig config = this.config;
        SpannableString spannedDescription;
        if (config != null) {
            Objects.requireNonNull(config);
            // With a config no spanned description is given (null); without one an empty
            // SpannableString is returned.
            spannedDescription = null;
        }
        else {
            spannedDescription = new SpannableString("");
        }
        return spannedDescription;
    }

    @Override
    public String getDialogTitle() {
        final DialogConfig config = this.config;
        String title;
        if (config != null) {
            title = config.title;
        }
        else {
            title = "";
        }
        return title;
    }

    @Override
    public int getToolbarBackgroundColor() {
        final int iconResId = this.config.iconResId;
        int n;
        // Falls back to white when the config's iconResId is zero or below, otherwise returns that
        // value as the toolbar background.
        if (iconResId <= 0) {
            n = R.color.white;
        }
        else {
            n = iconResId;
        }
        return n;
    }

    @Override
    public int getTextColor() {
        final int textColor = this.config.textColor;
        int n;
        // A textColor of zero or below means unset and selects circlesText_01.
        if (textColor <= 0) {
            n = R.color.circlesText_01;
        }
        else {
            n = textColor;
        }
        return n;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.buttons = new ButtonViews(this.findViewById(android.R.id.content));
        // centered only changes the description's gravity, and it is applied once at creation.
        if (this.config.centered) {
            this.views.descriptionView.setGravity(Gravity.CENTER);
        }
        // An empty or null primaryButtonText keeps the layout's default label.
        if (!TextUtils.isEmpty(this.config.primaryButtonText)) {
            this.buttons.primaryButton.setText(this.config.primaryButtonText);
        }
        this.buttons.primaryButton.setOnClickListener(new PrimaryClickListener(this));
        // The secondary button appears only when a secondary action exists; in that case both
        // buttons sit in table-row cells of equal weight.
        if (this.config.secondaryAction2 != null) {
            this.buttons.secondaryButton.setVisibility(View.VISIBLE);
            this.buttons.secondaryButton.setText(this.config.secondaryButtonText);
            Objects.requireNonNull(this.config);
            this.buttons.secondaryButton.setOnClickListener(new SecondaryClickListener(this));
            // Sizes come from dp: each cell is 31dp tall, with margins of 16dp/2 and 20dp; at
            // density 2.0 that is 62px tall with 16px and 40px margins.
            final int dpToPx = UiUtils.dpToPx(this.getApplicationContext(), 31.0f);
            final TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(-1, dpToPx, 1.0f);
            final int dpToPx2 = UiUtils.dpToPx(this.getApplicationContext(), 16.0f);
            final int dpToPx3 = UiUtils.dpToPx(this.getApplicationContext(), 20.0f);
            final int n = dpToPx2 / 2;
            // The primary cell takes half of 16dp on its left and 20dp on its right; the secondary
            // cell below gets the mirror image.
            layoutParams.setMargins(n, 0, dpToPx3, 0);
            this.buttons.primaryContainer.setLayoutParams(layoutParams);
            // -1 is MATCH_PARENT, so the primary button fills its resized container.
            final RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(-1, -1);
            this.buttons.primaryButton.setLayoutParams(buttonParams);
            final TableRow.LayoutParams layoutParams2 = new TableRow.LayoutParams(-1, dpToPx, 1.0f);
            // The secondary container's padding is cleared so its button fills the cell like the
            // primary.
            this.buttons.secondaryContainer.setPadding(0, 0, 0, 0);
            layoutParams2.setMargins(dpToPx3, 0, n, 0);
            this.buttons.secondaryContainer.setLayoutParams(layoutParams2);
        }
    }

    @Override
    public boolean isCloseButtonVisible() {
        // Defaults to showing the close button when there is no config.
        boolean dismissible = true;
        final DialogConfig config = this.config;
        if (config != null) {
            dismissible = config.dismissible;
        }
        return dismissible;
    }

    @Override
    public boolean isDescriptionHtml() {
        final DialogConfig config = this.config;
        if (config != null) {
            Objects.requireNonNull(config);
        }
        // Descriptions are never treated as HTML.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_dialog_layout;
    }

    /**
     * Holds the button views found under the activity's content root.
     */
    public class ButtonViews
    {
        public final TextView primaryButton;
        public final TextView secondaryButton;
        public final RelativeLayout primaryContainer;
        public final RelativeLayout secondaryContainer;

        public ButtonViews(final View view) {
            this.primaryButton = (TextView)view.findViewById(R.id.dialog_button);
            this.secondaryButton = (TextView)view.findViewById(R.id.dialog_button_secondary);
            final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progress_button_primary);
            final ProgressBar progressBar2 = (ProgressBar)view.findViewById(R.id.progress_button_secondary);
            this.primaryContainer = (RelativeLayout)view.findViewById(R.id.container_button_main);
            this.secondaryContainer = (RelativeLayout)view.findViewById(R.id.container_button_secondary);
        }
    }

    public static class DialogConfig extends DialogContent
    {
        /**
         * Static handoff between launch() and the CustomDialog constructor; it keeps the last
         * launched config.
         */
        public static DialogConfig current;
        public boolean centered;
        /**
         * Read by isCloseButtonVisible to show or hide the close button.
         */
        public boolean dismissible;
        /**
         * Close icon resource; zero or below selects the default.
         */
        public int iconResId2;
        public String primaryButtonText;
        public String secondaryButtonText;
        /**
         * Its presence, not the button text, decides whether the secondary button is shown.
         */
        public Runnable secondaryAction2;
        public int textColor;

        /**
         * Stores this config as current before starting the activity, so the new CustomDialog
         * picks it up in its constructor.
         */
        public void launch(final Context context) {
            DialogConfig.current = this;
            final Intent intent = new Intent(context, CustomDialog.class);
            // A new task lets launch() start the dialog from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
