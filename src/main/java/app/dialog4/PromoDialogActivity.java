/*
 * Base for promo dialog screens. onCreate inflates a shared dialog layout and injects the
 * subclass's own layout into it. It then fills the header, body, description, disclaimer, card and
 * close-button areas from overridable hooks, most of which default to empty, false or zero, so
 * that area is hidden or left as laid out. A receiver registered in onCreate and removed in
 * onDestroy finishes the dialog when a deep-link action is broadcast. Between onStart and onStop a
 * cache-source observer keeps the notification badge current. The device provider is enabled from
 * create to destroy, and is also silenced for that span when the badge is enabled.
 */
package app.dialog4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.ui.dialog.common.BaseDialogActivityKt;

import config2.Notification;

import app.handler.Analytics2;

import account.popup.listener.NotificationListener;

import pk.com.onic.R;

import com.bumptech.glide.RequestManager;

public abstract class PromoDialogActivity extends BaseDialogActivityKt {
    /**
     * Assigned in onCreate; refreshNotificationCount reads it, so the badge can only be refreshed
     * after onCreate has run.
     */
    public DialogViews views;

    /**
     * Re-reads the badge count whenever a notification is reported; it is observed only between
     * onStart and onStop.
     */
    public NotificationListener notificationListener = new NotificationListener.Callback() {
        @Override
        public void onSelected(Notification notification) {
            refreshNotificationCount();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_layout);
        // The filter admits only the deep-link action that deepLinkReceiver reacts to.
        IntentFilter filter = new IntentFilter();
        filter.addAction("pk.com.onic.action.DEEP_LINK_ACTION");
        // API 33 and later take the RECEIVER_NOT_EXPORTED flag; earlier versions instead require
        // senders to hold a permission named after the package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(deepLinkReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(deepLinkReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        // Clears the window's own background so only the inflated dialog layout is drawn.
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        // The content root now holds base_dialog_layout, so every view in DialogViews is looked up
        // from it once.
        views = new DialogViews(findViewById(android.R.id.content));
        //inject child screen's view:
        int layoutId = getLayoutId();
        // Injection happens only for a positive id and when the container has no view with that id
        // yet; attachToRoot true adds the inflated tree straight into the container.
        if (views.viewContainer.findViewById(layoutId) == null && layoutId > 0) {
            LayoutInflater.from(this).inflate(layoutId, views.viewContainer, true);
            views.viewContainer.setVisibility(View.VISIBLE);
        }

        String imgUrl = getImageUrl();
        String textContent = getBodyText();
        // The body area shows when either value is present; for example, an image URL with empty
        // text shows the image while the text view keeps its layout visibility.
        if (!TextUtils.isEmpty(imgUrl) || !TextUtils.isEmpty(textContent)) {
            views.bodyImageTextContainer.setVisibility(View.VISIBLE);

            Context context = getApplicationContext();
            RequestManager requestManager = Glide.with(context);
            // An empty URL is passed as null rather than an empty string, so Glide has no model to
            // load and shows the placeholder.
            requestManager.load(TextUtils.isEmpty(imgUrl)? null : imgUrl)
                    .placeholder(R.drawable.promo_boost_purchase_primary_image_placeholder)
                    .into(views.bodyImage);

            if (!TextUtils.isEmpty(textContent)) {
                views.bodyText.setVisibility(View.VISIBLE);
                views.bodyText.setText(TextUtils.isEmpty(textContent) ? "" : textContent);
            }
        }

        // An empty title leaves the layout's own text in place instead of hiding the title view.
        String title = getDialogTitle();
        if (!TextUtils.isEmpty(title))
            views.titleView.setText(title);

        String subtitle = getSubtitle();
        if (!TextUtils.isEmpty(subtitle)) {
            views.subtitleView.setVisibility(View.VISIBLE);
            views.subtitleView.setText(subtitle);
        } else {
            views.subtitleView.setVisibility(View.GONE);
        }

        String description = getDescription();

        // Plain text takes priority: the spanned description is used only when the string is
        // empty. It is fetched twice, so an override should return the same value on each call.
        if (TextUtils.isEmpty(description)) {
            if (getSpannedDescription() != null) {
                views.descriptionView.setVisibility(View.VISIBLE);
                // A scrolling movement method lets long text scroll within the TextView's bounds.
                views.descriptionView.setMovementMethod(new ScrollingMovementMethod());
                views.descriptionView.setText(getSpannedDescription());
            } else {
                views.descriptionView.setVisibility(View.GONE);
            }
        } else {
            views.descriptionView.setVisibility(View.VISIBLE);
            views.descriptionView.setMovementMethod(new ScrollingMovementMethod());
            // In HTML mode tags become styled spans; otherwise any markup is shown literally.
            if (isDescriptionHtml()) {
                views.descriptionView.setText(Html.fromHtml(description));
            } else {
                views.descriptionView.setText(description);
            }
        }

        String secondaryDescription = getSecondaryDescription();

        if (TextUtils.isEmpty(secondaryDescription)) {
            views.secondaryDescriptionView.setVisibility(View.GONE);
        } else {
            views.secondaryDescriptionView.setVisibility(View.VISIBLE);
            views.secondaryDescriptionView.setMovementMethod(new ScrollingMovementMethod());
            if (isSecondaryDescriptionHtml()) {
                views.secondaryDescriptionView.setText(Html.fromHtml(secondaryDescription));
            } else {
                views.secondaryDescriptionView.setText(secondaryDescription);
            }
        }

        // The card image is shown even when getCardTypeIcon returns 0, in which case it keeps
        // whatever drawable the layout gives it.
        if (isCardTypeVisible()) {
            views.cardTypeImage.setVisibility(View.VISIBLE);
            int cardTypeImageResource = getCardTypeIcon();
            if (cardTypeImageResource > 0) {
                views.cardTypeImage.setImageResource(cardTypeImageResource);
            }
        } else {
            views.cardTypeImage.setVisibility(View.GONE);
        }

        String disclaimer = getDisclaimer();
        if (!TextUtils.isEmpty(disclaimer)) {
            views.disclaimerContainer.setVisibility(View.VISIBLE);
            views.disclaimerText.setText(disclaimer);
        } else {
            views.disclaimerContainer.setVisibility(View.GONE);
        }

        // The click listener is attached only when the button is visible; overriding
        // onDialogClosed changes what a click does.
        if (isCloseButtonVisible()) {
            views.closeButton.setVisibility(View.VISIBLE);
            views.closeButton.setOnClickListener(new DialogCloseListener(this));
        } else {
            views.closeButton.setVisibility(View.GONE);
        }


        // Zero or negative falls back to the default toolbar colour. The header background must be
        // a GradientDrawable, or the cast throws ClassCastException.
        int toolbarColor = getToolbarBackgroundColor();
        if (toolbarColor > 0) {
            ((GradientDrawable) views.headerLayout.getBackground()).setColor(getResources().getColor(toolbarColor));
        } else {
            ((GradientDrawable) views.headerLayout.getBackground()).setColor(getResources().getColor(R.color.ncl_toolbar_bg_color));
        }

        // Only the title and subtitle are recoloured; 0 keeps the layout's colours.
        int textColor = getTextColor();
        if (textColor > 0) {
            views.titleView.setTextColor(getResources().getColor(textColor));
            views.subtitleView.setTextColor(getResources().getColor(textColor));
        }

        // A positive style such as Typeface.BOLD (1) is applied on top of the title's current
        // typeface; 0 leaves it as laid out.
        int textStyle = getTextStyle();
        if (textStyle > 0) {
            views.titleView.setTypeface(views.titleView.getTypeface(), textStyle);
        }

        int closeIconRes = getCloseIcon();
        if (closeIconRes > 0) {
            views.closeButton.setImageResource(closeIconRes);
        }

        // The same hook also gates Back in onBackPressed, so one override controls both ways of
        // dismissing the dialog.
        setFinishOnTouchOutside(isFinishOnTouchOutside());

        views.imagePreview.setVisibility(isPreviewVisible() ? View.VISIBLE : View.GONE);

        // Sets the initial badge state; later changes arrive through notificationListener.
        refreshNotificationCount();
        // Enabled here for the dialog's lifetime; onDestroy disables it again.
        AmApplication.instance
                .getUserSession()
                .getAuthProvider()
                .getDeviceProvider()
                .setEnabled(true);

        // With the badge enabled the provider is silenced; onDestroy undoes this under the same
        // condition.
        Analytics2 analytics = AmApplication.instance.getUserSession();
        if (analytics != null && isNotificationBadgeEnabled()) {
            analytics.getAuthProvider().getDeviceProvider().setSilent(true);
        }
    }

    /**
     * The default false keeps the dialog open on outside touches and, through onBackPressed, on
     * Back as well.
     */
    public boolean isFinishOnTouchOutside() {
        return false;
    }


    /**
     * Reached from DialogCloseListener when the close button is clicked; the default only finishes
     * the activity.
     */
    public void onDialogClosed(View view) {
        finish();
    }

    @Override
    public void onStart() {
        // Paired with the removal in onStop, so the observer is attached only while the activity
        // is started.
        super.onStart();
        AmApplication.instance
                .getUserSession()
                .getConfigProvider()
                .getCacheSource()
                .addObserver(notificationListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        AmApplication.instance
                .getUserSession()
                .getConfigProvider()
                .getCacheSource()
                .removeObserver(notificationListener);
    }

    /**
     * For 3 notifications the text is "+3" followed by the localized notification_more string.
     * With the badge disabled or an empty list, the count view is hidden. Being final, the badge
     * logic cannot be changed by subclasses.
     */
    public final void refreshNotificationCount() {
        if (isNotificationBadgeEnabled()) {
            int notificationSize = AmApplication.instance.getUserSession().getAuthProvider().getDeviceProvider().getNotifications().size();
            if (notificationSize > 0) {
                views.notificationCount.setVisibility(View.VISIBLE);
                views.notificationCount.setText(new StringBuilder("+").append(String.valueOf(notificationSize)).append(LocalizationSdkKt.getString("notification_more")).toString());
            } else {
                views.notificationCount.setVisibility(View.GONE);
            }
        } else {
            views.notificationCount.setVisibility(View.GONE);
        }
    }

    /**
     * Returning 0 or a negative value skips layout injection in onCreate.
     */
    public abstract int getLayoutId(); //implemented by child screen

    public int getTextStyle() {
        return 0;
    }

    public int getTextColor() {
        return 0;
    }

    /**
     * The default matches the fallback colour that onCreate uses for non-positive values.
     */
    public int getToolbarBackgroundColor() {
        return R.color.ncl_toolbar_bg_color;
    }

    public int getCloseIcon() {
        return 0;
    }

    public boolean isCloseButtonVisible() {
        return true;
    }

    public boolean isPreviewVisible() {
        return false;
    }

    public boolean isCardTypeVisible() {
        return false;
    }

    public int getCardTypeIcon() {
        return 0;
    }

    /**
     * Controls the badge text and whether the device provider is silenced in onCreate and
     * onDestroy.
     */
    public boolean isNotificationBadgeEnabled() {
        return false;
    }

    public String getDescription() {
        return "";
    }

    public String getBodyText() {return "";}

    public String getImageUrl() {return "";}

    /**
     * Consulted only when getDescription is empty; null then hides the description view.
     */
    public Spannable getSpannedDescription() {
        return null;
    }

    /**
     * Checked only when getDescription returns non-empty text.
     */
    public boolean isDescriptionHtml() {
        return false;
    }

    public String getSecondaryDescription() {
        return "";
    }

    public boolean isSecondaryDescriptionHtml() {
        return false;
    }

    public String getSubtitle() {
        return "";
    }

    public String getDialogTitle() {
        return "";
    }

    public String getDisclaimer() {
        return "";
    }

    /**
     * Created at construction, so it already exists when onCreate registers it. The action check
     * repeats the filter's restriction and finishes the dialog on a match.
     */
    public BroadcastReceiver deepLinkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("pk.com.onic.action.DEEP_LINK_ACTION".equals(intent.getAction())) {
                finish();
            }
        }
    };


    @Override
    public void onDestroy() {
        // Runs before super.onDestroy. It needs the registration made in onCreate, since
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        unregisterReceiver(deepLinkReceiver);
        super.onDestroy();
        AmApplication.instance
                .getUserSession()
                .getAuthProvider()
                .getDeviceProvider()
                .setEnabled(false);

        Analytics2 analytics = AmApplication.instance.getUserSession();
        if (analytics != null && isNotificationBadgeEnabled()) {
            analytics.getAuthProvider().getDeviceProvider().setSilent(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored unless isFinishOnTouchOutside returns true, so by default the dialog
        // closes only through the close button, a deep-link broadcast or an explicit finish call.
        if (isFinishOnTouchOutside()) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Finds each view by id from the given root once. Any id missing from the layout leaves its
     * field null.
     */
    public class DialogViews {
        public final View descriptionLayout;
        public final View headerLayout;
        public final ImageView closeButton;
        public final TextView titleView;
        public final TextView subtitleView;
        public final TextView descriptionView;
        public final TextView secondaryDescriptionView;
        public final View disclaimerContainer;
        public final ImageView cardTypeImage;
        public final TextView disclaimerText;
        public final RelativeLayout viewContainer;
        public final TextView notificationCount;
        public final ImageView imagePreview;
        public final View bodyImageTextContainer;
        public final ImageView bodyImage;
        public final TextView bodyText;
        public final View footer;

        public DialogViews(View view) {
            descriptionLayout = view.findViewById(R.id.description_layout);
            headerLayout = view.findViewById(R.id.header_layout);
            closeButton = view.findViewById(R.id.close_button);
            titleView = view.findViewById(R.id.dialog_title);
            subtitleView = view.findViewById(R.id.dialog_subtitle);
            descriptionView = view.findViewById(R.id.dialog_description);
            secondaryDescriptionView = view.findViewById(R.id.dialog_secondary_description);
            disclaimerContainer = view.findViewById(R.id.base_dialog_layout_disclaimer_container);
            cardTypeImage = view.findViewById(R.id.base_dialog_layout_cardtype_imageview);
            disclaimerText = view.findViewById(R.id.disclaimer_text);
            viewContainer = view.findViewById(R.id.dialog_view_container);
            imagePreview = view.findViewById(R.id.image_preview);
            notificationCount = view.findViewById(R.id.notification_count);
            bodyImageTextContainer = view.findViewById(R.id.dialog_body_image_text_container);
            bodyText = view.findViewById(R.id.dialog_body_image_text_container_text);
            bodyImage = view.findViewById(R.id.dialog_body_image_text_container_image);
            footer = view.findViewById(R.id.dialog_footer);
        }
    }
}
