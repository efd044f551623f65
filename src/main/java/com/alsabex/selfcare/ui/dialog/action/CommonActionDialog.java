/*
 * Shows a full-screen purchase dialog as an Activity and drives one purchase from first display to
 * result. A caller fills a DialogData and calls start, which parks it in the static
 * DialogData.current; onCreate reads it there and picks one of three layouts (boost special, pay
 * with points, or the standard content). The dialog then listens for popup results through
 * responseListener. Each result goes through handleResponse or onResponseReceived to the
 * ViewHolder's success or error states. Follow-up actions from DialogData are posted on the
 * activity's handler with a 300 ms delay, so they run after the dialog starts closing.
 */
package com.alsabex.selfcare.ui.dialog.action;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alsabex.api.model.account.CreditCardType;
import com.alsabex.api.model.account.PopupModel;
import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.core.controller.internal.InternalLayerException;
import com.alsabex.selfcare.data.local.user.UserPreferences;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.widget.CustomGroupTextView;

import account.popup.listener.PopupListener;
import app.dialog4.DialogContent;
import app.dialog4.PromoDialogActivity;
import app.callback2.SessionCallbacks;
import app.adapters.MultiClickListener;
import app.account.listeners.DataSourceProvider;
import app.ui.AppHelpers;
import app.ui.ErrorDialogs;
import app.ui.UiUtils;
import com.bumptech.glide.RequestManager;
import app.listeners3.ActionClickListener;
import logging.Logger2;
import app.payment.boost.PurchaseAction;
import io.reactivex.disposables.CompositeDisposable;
import providers.InternalOperationResult;
import app.dialog3.NoopTask;
import app.ui.ViewAnimations;


import pk.com.onic.R;

/**
 * Activity-backed dialog whose every content getter reads from dialogData, falling back to fixed
 * placeholder text or default resources when dialogData is null.
 */
@Deprecated
public class CommonActionDialog extends PromoDialogActivity {

    /**
     * Status value that handleResponse and onResponseReceived treat as success; any other status
     * goes down the error path.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * Taken from DialogData.current in onCreate, before super.onCreate, so the inherited setup
     * already sees it when it calls the getters below.
     */
    public DialogData dialogData;

    public ViewHolder views2;
    /**
     * Created in onCreate on the current thread's looper, so it must exist before
     * setResponseListening(true) or any postDelayed call.
     */
    public Handler handler;
    /**
     * Holds the popup from the last successful onResponseReceived, so popupAction can report that
     * same model once the user confirms the follow-up dialog.
     */
    public PopupModel popupModel;
    /**
     * Holds the subscriptions a PurchaseAction callback adds through checkPreconditions; onStop
     * clears it and onDestroy disposes it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Primary action of the follow-up CustomDialog built in onResponseReceived; it reports the
     * stored popupModel as shown to the pending preference source.
     */
    public Runnable popupAction = new Runnable() {
        @Override
        public void run() {
            DataSourceProvider.instance.getPreferenceSource().getPending().onPopupShown(popupModel);
        }
    };

    /**
     * Posted after every successful response, but only acts in boost-special mode, where it swaps
     * the spinner and buy button for the success container.
     */
    public Runnable boostSpecialRunnable = new Runnable() {

        @Override
        public void run() {
            if(dialogData.boostSpecial) {
                views2.boostSpecialProgress.setVisibility(View.GONE);
                views2.boostSpecialButton.setVisibility(View.GONE);
                views2.boostSpecialSuccessContainer.setVisibility(View.VISIBLE);

            }
        }
    };

    /**
     * Bridges popup events to this activity; it is attached and removed by setResponseListening,
     * so it only gets events between onCreate and onDestroy.
     */
    public PopupListener responseListener = new PopupListener.PopupListenerAdapter() {

        @Override
        public void onPopupLoaded(InternalOperationResult actionResponse, PopupModel popupModel) {
            onResponseReceived(actionResponse, popupModel);
        }

        @Override
        public void onPopupAction(InternalOperationResult actionResponse, String urlPurchase) {
            onOpenBrowserLinkReceived(actionResponse, urlPurchase);
        }
    };

    /**
     * Runs the usual success or error handling first, then opens the purchase URL only on success,
     * so a failed result shows the error dialog and no browser.
     */
    private void onOpenBrowserLinkReceived(InternalOperationResult actionResponse, String urlPurchase) {

        handleResponse(actionResponse);

        //launch url
        if (actionResponse.success) {
            Uri url = Uri.parse(urlPurchase);
            Intent i = new Intent(Intent.ACTION_VIEW, url);

            // check if webbrowser installed
            if (i.resolveActivity(getPackageManager()) != null) {
                startActivity(i);
            } else {
                Toast.makeText(CommonActionDialog.this, LocalizationSdkKt.getString(("circles_webpage_no_browser_installed")), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Registers or unregisters responseListener on the session's cache source; enabling passes the
     * activity handler along with the listener, so it must be called after handler is created.
     */
    public final void setResponseListening(boolean enable) {
        SessionCallbacks callbacks = AmApplication.getInstance().getUserSession().getConfigProvider().getCacheSource();

        if (enable) {
            callbacks.attachListener(responseListener, handler);
        } else {
            callbacks.removeListener(responseListener);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_layout;
    }

    @Override
    public int getCloseIcon() {
        // With no dialogData the dark close icon is used; otherwise the icon comes from
        // DialogData.iconRes, and there is no fallback if that is 0.
        return dialogData != null ? dialogData.iconRes : R.drawable.ic_close_dark;
    }

    @Override
    public boolean isCloseButtonVisible() {
        // The close button is hidden only when dialogData exists and sets noCancel; a missing
        // dialogData keeps it visible so the user can still leave.
        return dialogData == null || !dialogData.noCancel;
    }

    @Override
    public int getCardTypeIcon() {
        CreditCardType type = null;
        try {
            type = CreditCardType.valueOf(dialogData.cardType);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }


        return type != null ? AppHelpers.getCardIconRes(type) : 0;
    }

    @Override
    public String getDescription() {
        // Placeholder text such as "Message" is only seen if dialogData is null, the same case in
        // which onCreate has already called finish.
        return dialogData != null ?
                dialogData.description :
                "Message";
    }

    @Override
    public Spannable getSpannedDescription() {
        return null;
    }

    @Override
    public boolean isDescriptionHtml() {
        return false;
    }

    @Override
    public String getSecondaryDescription() {
        // Returns null when dialogData is present and an empty string only when it is absent.
        return dialogData != null ?
                null :
                "";
    }

    @Override
    public String getSubtitle() {
        return dialogData != null ?
                dialogData.subtitle :
                "SubTitle";
    }

    @Override
    public boolean isCardTypeVisible() {
        return dialogData != null && dialogData.cardOnFile;
    }

    @Override
    public boolean isSecondaryDescriptionHtml() {
        return false;
    }

    @Override
    public String getDialogTitle() {
        return dialogData != null ?
                dialogData.title :
                "Title";
    }

    @Override
    public String getDisclaimer() {
        // The disclaimer text comes from secondaryDescription; the disclaimer field itself is used
        // as an image URL in isPreviewVisible and onCreate.
        return dialogData != null ? dialogData.secondaryDescription
                : "Disclaimer";
    }

    @Override
    public boolean isPreviewVisible() {
        // Must agree with the check in onCreate that loads the disclaimer image into the preview,
        // so both test the same non-empty disclaimer.
        return dialogData != null && !TextUtils.isEmpty(dialogData.disclaimer);
    }

    @Override
    public boolean isNotificationBadgeEnabled() {
        return dialogData != null && dialogData.showDisclaimer;
    }

    @Override
    public int getToolbarBackgroundColor() {
        // Passes DialogData.iconResId through as the toolbar background value, with 0 when there
        // is no dialogData.
        return dialogData != null ? dialogData.iconResId : 0;
    }

    @Override
    public boolean isFinishOnTouchOutside() {
        return false;
    }

    @Override
    public int getTextColor() {
        return dialogData != null ? dialogData.textColorRes : R.color.circlesText_01;
    }

    @Override
    public int getTextStyle() {
        return 0;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the shared static set by DialogData.start; opening this activity any other way
        // leaves it null or pointing at an older dialog's data.
        this.dialogData = DialogData.current;
        if (dialogData == null) {
            // finish only schedules closing, so onCreate keeps running; the later steps are
            // therefore wrapped in a dialogData null check.
            finish();
        }
        super.onCreate(savedInstanceState);
        this.handler = new Handler(Looper.myLooper());
        // ViewHolder needs the inflated layout, so it can only be built after super.onCreate has
        // set the content view.
        this.views2 = new ViewHolder(
                findViewById(R.id.common_action_layout));
        if (dialogData != null) {
            // The price string drives both the colour and the layout choice; a price equal to the
            // localized "free" string skips both purchase layouts and gets the green pre-text.
            String negativeAddon = dialogData.price;

            if (LocalizationSdkKt.getString("free").equalsIgnoreCase(negativeAddon)) {
                views2.addonPrice.setPreTextColorRes(R.color.green);
            } else {
                views2.addonPrice.setPreTextColorRes(R.color.blue);
            }

            views2.addonPrice.setPreText(negativeAddon);

            // The boost-special check comes before pay-with-points, so if both flags are set the
            // boost layout wins; a free price falls through to the standard content.
            if (dialogData.boostSpecial && !LocalizationSdkKt.getString("free").equalsIgnoreCase(negativeAddon)) {


                // Hides the base header and footer as well as the standard and promo content, so
                // only the boost-special panel is left on screen.
                views.headerLayout.setVisibility(View.GONE);
                views.footer.setVisibility(View.GONE);
                views2.contentContainer.setVisibility(View.GONE);
                views2.promoPurchaseContent.setVisibility(View.GONE);
                views2.boostSpecialContent.setVisibility(View.VISIBLE);


                views2.boostSpecialButton.setOnClickListener(new SecondaryActionClickListener(this));

                boolean creditCardAvailable = UserPreferences.getInstance().hasCreditCard();

                // Posting with a 0 ms delay queues the card display behind the current message, so
                // it runs after onCreate returns rather than inline.
                handler.postDelayed(new CardDisplayRunnable(this, creditCardAvailable,
                        dialogData.cardNumber, dialogData.cardType), 0);

                views2.boostSpecialText.setText(this.dialogData.description);
                views2.boostSpecialPrice.setText(negativeAddon);

                String subtitle = dialogData.imageUrl;

                // An empty URL is turned into null so Glide shows the placeholder instead of
                // trying to load an empty string.
                Glide.with(views2.boostSpecialImage)
                        .load(!TextUtils.isEmpty(subtitle) ? subtitle : null)
                        .placeholder(R.drawable.promo_boost_purchase_primary_image_placeholder)
                        .into(views2.boostSpecialImage);

                // dialog takes 90% of the screen width
                int dialogWidth = UiUtils.getScreenWidth(this) * 90 / 100;
                getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

            // check to see if feature is enabled
            } else if (dialogData.payWithPoints && !LocalizationSdkKt.getString("free").equalsIgnoreCase(negativeAddon)) {

                // When the bank name is blank after trimming, both texts fall back to generic
                // localized strings; otherwise the upper-cased bank name is formatted into the
                // string resources.
                String bankName = UserPreferences.getInstance().getBankName();


                String callToAction = !TextUtils.isEmpty(bankName.trim()) ?
                        getString(R.string.promo_purchase_dialog_pay_with_points, bankName.toUpperCase()) :
                        LocalizationSdkKt.getString("promo_purchase_dialog_pay_with_rewards");

                String secondaryText = !TextUtils.isEmpty(bankName.trim()) ?
                        getString(R.string.promo_purchase_dialog_opens_browser_specific, bankName.toUpperCase()):
                        LocalizationSdkKt.getString("promo_purchase_dialog_opens_browser");

                views2.payWithPromoText.setText(callToAction);
                views2.payWithPromoSubText.setText(secondaryText);

                // The header stays visible in this mode; only the footer and standard content give
                // way to the promo purchase panel.
                views.footer.setVisibility(View.GONE);
                views2.contentContainer.setVisibility(View.GONE);
                views2.promoPurchaseContent.setVisibility(View.VISIBLE);



                // Two purchase paths: the card view uses the regular dialog action, and the promo
                // view goes through the pre-browser step that leads to onPopupAction and the
                // browser.
                views2.payWithCardView.setOnClickListener(new DialogActionClickListener(this));
                views2.payWithPromoView.setOnClickListener(new PreBrowserClickListener(this));

                views2.payWithPromoText.setText(callToAction);
                views2.promoPurchasePrice.setText(negativeAddon);

                String subtitle = dialogData.imageUrl;
                Glide.with(views2.promoPurchaseImage)
                        .load(!TextUtils.isEmpty(subtitle) ? subtitle : null)
                        .placeholder(R.drawable.promo_boost_purchase_primary_image_placeholder)
                        .into(views2.promoPurchaseImage);


                Glide.with(views2.payWithPromoImage)
                        .load(!TextUtils.isEmpty(dialogData.logoUrl) ? dialogData.logoUrl : null)
                        .placeholder(R.drawable.promo_boost_purchase_logo_image_placeholder)
                        .into(views2.payWithPromoImage);


                // Only the last 8 characters are shown, e.g. a 16-character number gives
                // substring(8), its final 8 digits; a number of 8 characters or fewer leaves the
                // text unset.
                if( dialogData.cardNumber.length() > 8) {
                    views2.payWithCardNumber.setText(dialogData.cardNumber.substring(dialogData.cardNumber.length() - 8));
                }

                CreditCardType type = null;
                // Same lookup as getCardTypeIcon: an unknown card type name is caught and the icon
                // is left unchanged.
                try {
                    type = CreditCardType.valueOf(dialogData.cardType);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                if (type != null) {
                    int resource = AppHelpers.getCardIconRes(type);
                    views2.payWithCardTypeImage.setImageResource(resource);
                }

                // dialog takes 90% of the screen width
                int dialogWidth = UiUtils.getScreenWidth(this) * 90 / 100;
                getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

            } else {
                // Standard mode shows only the generic content; the base header and footer keep
                // their default visibility.
                views2.contentContainer.setVisibility(View.VISIBLE);
                views2.promoPurchaseContent.setVisibility(View.GONE);
                views2.boostSpecialContent.setVisibility(View.GONE);
            }

            // A price matching the localized "maybe later" string is styled as a smaller, non-bold
            // tappable label with its own click listener; every other price is bold.
            if (negativeAddon.equalsIgnoreCase(LocalizationSdkKt.getString("plus_sub_effect_nonprorated_maybe_later"))) {
                views2.addonPrice.preTextView.setTextSize(14);
                views2.addonPrice.setOnClickListener(new MultiClickListener(this, 1));
                views2.addonPrice.setPreTextBold(false);
            } else {
                views2.addonPrice.setPreTextBold(true);
            }

            // Trims addon text before showing it; null or empty addon text leaves the view's
            // existing text.
            if (!TextUtils.isEmpty(dialogData.addonText)) {
                String addonText = dialogData.addonText.trim();
                views2.addonPrice.setText(addonText);
            }


            // Resource ids of 0 mean unset here, so the layout's own colour and background stay
            // unless a positive id is given.
            if (dialogData.buttonTextColorRes > 0) {
                views2.dialogButton.setTextColor(getResources().getColor(dialogData.buttonTextColorRes));
            }

            if (dialogData.buttonBackgroundRes > 0) {
                views2.dialogButton.setBackgroundResource(dialogData.buttonBackgroundRes);
            }
            views2.dialogButton.setText(dialogData.buttonText);
            // The main button is wired in all three modes, even when its container is hidden.
            views2.dialogButton.setOnClickListener(new ActionClickListener(this, 1));


            if (dialogData.centered) {
                // Replaces the button container's layout params with fresh wrap-content params
                // that have only a horizontal-centre rule, so other rules or margins from the
                // layout are not kept.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                views2.buttonLayout.setLayoutParams(layoutParams);
            }


            boolean showDisclaimerImage = dialogData != null && !TextUtils.isEmpty(dialogData.disclaimer);

            if (showDisclaimerImage) {
                String disclaimerImage = dialogData.disclaimer;
                ((RequestManager) Glide.with(getApplicationContext()))
                        .load(!TextUtils.isEmpty(disclaimerImage) ? disclaimerImage : null)
                        .into(views.imagePreview);

                // Sizes the button from 80% of the screen minus 16 dp on each side and another 20
                // dp; e.g. 1080 px at density 3 gives 864 - 96 - 60 = 708 px, and the button gets
                // half, 354 px.
                int width = (UiUtils.getScreenWidth(getApplicationContext()) * 80) / 100 -
                        UiUtils.dpToPx(getApplicationContext(), 16f) * 2 -
                        UiUtils.dpToPx(getApplicationContext(), 20f);

                ViewGroup.LayoutParams buttonParams = views2.dialogButton.getLayoutParams();
                buttonParams.width = width / 2;
                views2.dialogButton.setLayoutParams(buttonParams);
            }

        }


        // Attached last, after handler and views2 exist, because incoming responses touch both.
        setResponseListening(true);
    }

    @Override
    public void onDestroy() {
        // The listener is removed so no later popup events reach this destroyed activity.
        super.onDestroy();
        setResponseListening(false);
        // Disposes only when something was added and the container is not already disposed; once
        // disposed, anything added to it later is disposed at once.
        if (disposables != null && disposables.size() > 0) {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }

        }
    }

    @Override
    public void onDialogClosed(View postDelayed) {
        // The secondary action is posted 300 ms ahead, and the finish call right after it also
        // posts the tertiary action, so closing runs both.
        if (dialogData != null && dialogData.secondaryAction != null) {
            handler.postDelayed(dialogData.secondaryAction, 300);
        }
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear disposes the current subscriptions but leaves the container usable, unlike the
        // dispose in onDestroy.
        this.disposables.clear();
    }


    /**
     * With no popup model this is plain response handling; with one, a success also opens a
     * follow-up CustomDialog built from the popup's title, message and button text.
     */
    protected void onResponseReceived(InternalOperationResult actionResponse, PopupModel popupModel) {

        String URL = "com.alsabex.selfcare.ui.dialog.action.CommonActionDialog";

        Logger2.tag(URL).debug("onResponseReceived: responseCode : " + actionResponse);
        if (popupModel == null) {
            handleResponse(actionResponse);
        } else {
            this.popupModel = popupModel;
            // The success steps match handleResponse: show success, queue the boost-special swap,
            // then post the primary action.
            if (actionResponse.status == ZERO_VALUE) {
                views2.showSuccess();
                handler.postDelayed(this.boostSpecialRunnable, 0);

                runCompletionCallback();
                String title = popupModel.title;
                String message = popupModel.message;
                String positiveText = popupModel.buttonTitle;
                Runnable primaryAction = this.popupAction;

                CustomDialog.DialogConfig config = new CustomDialog.DialogConfig();
                config.centered = true;
                config.dismissible = true;
                config.iconResId2 = R.drawable.ic_close_dark;
                config.iconResId = R.color.ncl_toolbar_bg_color;
                config.textColor = R.color.ncl_textColorPrimary;
                config.title = title;
                config.description = message;
                config.primaryButtonText = positiveText;
                config.primaryAction = primaryAction;
                // The follow-up dialog's primary action is popupAction, which reads
                // this.popupModel, so the assignment above must come first.
                config.launch(this);

            } else {
                // On failure the controls disabled by showLoading are turned back on before the
                // error dialog appears, so the user can retry.
                views2.enableControls();
                showError(actionResponse.exception);
            }
        }
    }

    /**
     * Runs the DialogData callback with the shared disposables; a false result closes the dialog
     * and posts the primary action, and loading state is then shown in either case.
     */
    public final void checkPreconditions() {
        PurchaseAction callback = dialogData.callback;
        // a callback that refuses the purchase closes the dialog
        if (callback != null && !callback.execute(disposables, this)) {
            finish();
            runCompletionCallback();
        }
        views2.showLoading(true);
    }

    /**
     * Posts DialogData.primaryAction 300 ms later on the activity handler; with no primary action
     * nothing happens.
     */
    public final void runCompletionCallback() {
        if (dialogData.primaryAction != null) {
            handler.postDelayed(dialogData.primaryAction, 300);
        }
    }

    /**
     * Picks an error dialog in order: a duplicate-code entry (its resource ids replace the server
     * title or message when positive); a generic entry by code when the code is 0 or the server
     * sent no title and no message; otherwise the server's own title and message.
     */
    public final void showError(InternalLayerException error) {
        SparseArray<ErrorDialogs.ErrorMessage> errorMessages = ErrorDialogs.errorMessages;
        ErrorDialogs.ErrorMessage errorMessage = null;
        Dialog dialog;
        if (error == null) {
            dialog = null;
        } else {
            int code = error.getErrorCode();
            ErrorDialogs.ErrorMessage dupErrorMsg = ErrorDialogs.duplicateErrorMessages.get(code);
            if (dupErrorMsg != null) {
                String title = dupErrorMsg.titleResId > 0 ? getString(dupErrorMsg.titleResId) :
                        error.getErrorTitle();
                String msg = dupErrorMsg.messageResId > 0 ? getString(dupErrorMsg.messageResId) :
                        error.getErrorMessage();
                dialog = ErrorDialogs.createWithLinks(this, title, msg, error.getActionsData());
            } else if (code == 0 || (TextUtils.isEmpty(error.getErrorTitle())
                    && TextUtils.isEmpty(error.getErrorMessage()))) {
                errorMessage = errorMessages.get(code);
                dialog = null;
            } else {
                dialog = ErrorDialogs.createWithLinks(this, error.getErrorTitle(), error.getErrorMessage(), error.getActionsData());
            }
        }
        // Any path that built no dialog ends here, e.g. code 0 with no entry in errorMessages
        // falls back to unknownError with OK and Retry buttons.
        if (dialog == null) {
            if (errorMessage == null) {
                errorMessage = ErrorDialogs.unknownError;
            }
            dialog = ErrorDialogs.create(this, errorMessage.titleResId,
                    errorMessage.messageResId, null, null, R.string.ok, R.string.retry);
        }
        // Showing a dialog on a finishing or destroyed activity can fail, so the error is dropped
        // once the activity is closing.
        if (!isDestroyed() && !isFinishing()) {
            dialog.show();
        }

    }


    @Override
    public void finish() {

        super.finish();
        // Replaces the default exit transition with the dialog disappear animation and no enter
        // animation for the screen underneath.
        overridePendingTransition(0, R.anim.dialog_disappear_animation);
        // Every finish, including the ones from onDialogClosed and checkPreconditions, posts the
        // tertiary action 300 ms later.
        if (dialogData != null && dialogData.tertiaryAction != null) {
            handler.postDelayed(dialogData.tertiaryAction, 300);
        }
    }

    /**
     * Shared result path for the browser flow and popup-less responses: status 0 shows success and
     * posts the primary action, and anything else restores the controls and shows an error.
     */
    public final void handleResponse(InternalOperationResult response) {
        String URL = "com.alsabex.selfcare.ui.dialog.action.CommonActionDialog";

        Logger2.tag(URL).debug("onResponseReceived: responseCode : " + response);
        if (response.status == ZERO_VALUE) {
            views2.showSuccess();
            handler.postDelayed(this.boostSpecialRunnable, 0);

            runCompletionCallback();

        } else {
            views2.enableControls();
            showError(response.exception);
        }
    }


    /**
     * Inner class, so it can read the activity's inherited views, handler and dialogData; it
     * groups the three layouts' controls so one call switches all of them between loading, error
     * and success states.
     */
    public class ViewHolder {
        public final CustomGroupTextView addonPrice;
        public final TextView dialogButton;

        public final TextView actionStatus;
        public final ProgressBar dialogProgress;
        public final RelativeLayout buttonLayout;
        public final ViewGroup contentContainer;
        public final ViewGroup promoPurchaseContent;
        public final View payWithCardView;
        public final View payWithPromoView;
        public final TextView promoPurchasePrice;
        public final ImageView promoPurchaseImage;
        public final ImageView payWithPromoImage;
        public final TextView payWithPromoText;
        public final TextView payWithPromoSubText;
        public final ImageView payWithCardTypeImage;
        public final TextView payWithCardNumber;
        public final ProgressBar payWithPromoLoading;
        public final ProgressBar payWithCardLoading;
        public final ViewGroup boostSpecialContent;
        public final ImageView boostSpecialImage;
        public final TextView boostSpecialPrice;
        public final TextView boostSpecialText;
        public final ProgressBar boostSpecialProgress;
        public final View boostSpecialNoCardView;
        public final View boostSpecialButton;
        public final ImageView boostSpecialCardTypeImage;
        public final TextView boostSpecialCardNumber;
        public final ViewGroup boostSpecialSuccessContainer;
        public final View boostSpecialSavedCardView;

        public ViewHolder(View v) {

            // Views up to button_layout are looked up under the passed root, while the
            // purchase-panel views below use the activity's findViewById and search the whole
            // window.
            addonPrice = v.findViewById(R.id.addon_price);
            dialogButton = v.findViewById(R.id.dialog_button);

            RelativeLayout actionDialogLayout = v.findViewById(R.id.action_dialog_layout);
            v.findViewById(R.id.base_dialog_layout_disclaimer_container);
            TextView disclaimerText = v.findViewById(R.id.disclaimer_text);

            actionStatus = v.findViewById(R.id.dialog_action_status);
            dialogProgress = v.findViewById(R.id.dialog_progress);

            RelativeLayout viewContainer = v.findViewById(R.id.view_container);
            buttonLayout = v.findViewById(R.id.button_layout);
            TextView viewButton = v.findViewById(R.id.view_button);

            contentContainer = findViewById(R.id.cc_common_dialog_content);
            promoPurchaseContent = findViewById(R.id.cc_common_dialog_promopurchase_content);
            payWithCardView = findViewById(R.id.cc_dialog_promopurchase_paywithcard_view);
            payWithPromoView = findViewById(R.id.cc_dialog_promopurchase_paywithpromo_view);
            promoPurchasePrice = findViewById(R.id.cc_dialog_promopurchase_price_textview);
            promoPurchaseImage =  findViewById(R.id.cc_dialog_promopurchase_imageview);
            payWithPromoImage = findViewById(R.id.cc_dialog_promopurchase_paywithpromo_view_imageview);
            payWithPromoText = findViewById(R.id.cc_dialog_promopurchase_paywithpromo_view_text);
            payWithPromoSubText = findViewById(R.id.cc_dialog_promopurchase_paywithpromo_view_text_sub);
            payWithCardTypeImage = findViewById(R.id.cc_dialog_promopurchase_paywithcard_view_cardtype_imageview);
            payWithCardNumber = findViewById(R.id.cc_dialog_promopurchase_paywithcard_view_cardnumber_text);
            payWithPromoLoading = findViewById(R.id.cc_dialog_promopurchase_paywithpromo_loading);
            payWithCardLoading = findViewById(R.id.cc_dialog_promopurchase_paywithcard_loading);
            boostSpecialContent = findViewById(R.id.cc_common_dialog_boost_special_content);
            boostSpecialImage = findViewById(R.id.cc_dialog_boost_special_imageview);
            boostSpecialPrice = findViewById(R.id.cc_dialog_boost_special_price);
            boostSpecialText = findViewById(R.id.cc_dialog_boost_special_text);
            boostSpecialProgress = findViewById(R.id.cc_dialog_boost_special_progressbar);
            boostSpecialNoCardView = findViewById(R.id.cc_dialog_boost_special_button_nocard_view);
            TextView boostSpecialNoCardText = findViewById(R.id.cc_dialog_boost_special_button_nocard);
            boostSpecialButton = findViewById(R.id.cc_dialog_boost_special_button_view);
            boostSpecialCardTypeImage  = findViewById(R.id.cc_dialog_boost_special_cardtype_imageview);
            boostSpecialCardNumber = findViewById(R.id.cc_dialog_boost_special_cardnumber_text);
            TextView boostSpecialButtonText = findViewById(R.id.cc_dialog_boost_special_button_text);
            boostSpecialSuccessContainer = findViewById(R.id.cc_dialog_boost_special_purchase_success_container);
            boostSpecialSavedCardView = findViewById(R.id.cc_dialog_boost_special_button_card_view);
        }

        /**
         * Reverses showLoading after a failure: it re-enables and fades back in every control and
         * hides all spinners, whichever layout is showing.
         */
        public void enableControls() {
            views.closeButton.setEnabled(true);

            views.closeButton.animate()
                    .setDuration(500)
                    .alpha(1f);
            dialogButton.animate()
                    .setDuration(500)
                    .alpha(1f);

            actionStatus.setVisibility(View.GONE);
            dialogProgress.setVisibility(View.GONE);
            dialogButton.setVisibility(View.VISIBLE);
            dialogButton.setEnabled(true);

            payWithPromoView.setEnabled(true);
            ViewAnimations.animateAlpha(payWithPromoView, 500, 1.0f);
            payWithPromoLoading.setVisibility(View.GONE);

            payWithCardView.setEnabled(true);
            ViewAnimations.animateAlpha(payWithCardView, 500, 1.0f);
            payWithCardLoading.setVisibility(View.GONE);

            boostSpecialButton.setEnabled(true);
            ViewAnimations.animateAlpha(boostSpecialButton, 500, 1.0f);
            boostSpecialProgress.setVisibility(View.GONE);
        }

        /**
         * Disables and dims every purchase control to 40% alpha; true shows the boost spinner in
         * boost-special mode or the card spinner otherwise, and false shows the promo spinner.
         */
        public void showLoading(boolean boostPayWithCircles) {

            views.closeButton.setEnabled(false);

            views.closeButton.animate()
                    .setDuration(500)
                    .alpha(0.4f);
            dialogButton.setEnabled(false);
            dialogButton.animate()
                    .setDuration(500)
                    .alpha(0.4f);

            dialogProgress.setVisibility(View.VISIBLE);

            payWithPromoView.setEnabled(false);
            ViewAnimations.animateAlpha(payWithPromoView, 500, 0.4f);


            payWithCardView.setEnabled(false);
            ViewAnimations.animateAlpha(payWithCardView, 500, 0.4f);


            boostSpecialButton.setEnabled(false);
            ViewAnimations.animateAlpha(boostSpecialButton, 500, 0.4f);


            if (boostPayWithCircles) {
                if(dialogData.boostSpecial)
                    boostSpecialProgress.setVisibility(View.VISIBLE);
                else
                    payWithCardLoading.setVisibility(View.VISIBLE);
            } else {
                payWithPromoLoading.setVisibility(View.VISIBLE);
            }
        }


        /**
         * Hides the main button in favour of the status text, and re-enables the purchase views so
         * a later action can still be taken.
         */
        public void showSuccess() {


            views.closeButton.setEnabled(true);
            views.closeButton.animate()
                    .setDuration(500)
                    .alpha(1f);
            dialogButton.setVisibility(View.GONE);
            actionStatus.setVisibility(View.VISIBLE);
            dialogProgress.setVisibility(View.GONE);

            // This block will be executed around ~400 ms later than the code above this.
            handler.postDelayed(new NoopTask(CommonActionDialog.this), 400);

            payWithPromoView.setEnabled(true);
            ViewAnimations.animateAlpha(payWithPromoView, 500, 1.0f);
            payWithPromoLoading.setVisibility(View.GONE);

            payWithCardView.setEnabled(true);
            ViewAnimations.animateAlpha(payWithCardView, 500, 1.0f);
            payWithCardLoading.setVisibility(View.GONE);

            boostSpecialButton.setEnabled(true);
            ViewAnimations.animateAlpha(boostSpecialButton, 500, 1.0f);
            boostSpecialProgress.setVisibility(View.GONE);

        }
    }

    /**
     * Holds everything the dialog shows and the callbacks it runs; it is handed to the activity
     * through the static current field instead of through the Intent.
     */
    @Deprecated
    public static class DialogData extends DialogContent {
        /**
         * Written by start and read by CommonActionDialog.onCreate; only one dialog's data is held
         * at a time, so a second start replaces it.
         */
        public static DialogData current;
        public String price;
        public int textColorRes;
        public int iconRes;
        /**
         * Consulted by checkPreconditions; a false result from execute closes the dialog.
         */
        public PurchaseAction callback;
        public boolean showDisclaimer;
        public String buttonText;
        public int buttonBackgroundRes;
        public int buttonTextColorRes;
        public String addonText;
        public boolean noCancel;
        public boolean centered;
        public PurchaseAction secondaryAction3;

        /**
         * Selects the pay-with-points layout in onCreate, unless boostSpecial is also set or the
         * price is the localized "free" string.
         */
        public boolean payWithPoints;
        public String imageUrl;
        public String logoUrl;

        public String cardType;
        /**
         * Only its last 8 characters are shown in pay-with-points mode.
         */
        public String cardNumber;

        public boolean cardOnFile;

        public boolean boostSpecial;

        /**
         * Must be called instead of a plain startActivity, because onCreate reads this object from
         * current.
         */
        public void start(Context context) {
            DialogData.current = this;
            final Intent intent = new Intent(context, CommonActionDialog.class);
            // NEW_TASK lets a non-Activity context such as the application start this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context instanceof Activity) {
                final Activity activity = (Activity) context;
                activity.startActivity(intent);
                // The appear animation can only be set through an Activity, so a plain Context
                // opens the dialog with the default transition.
                activity.overridePendingTransition(R.anim.dialog_appear_animation, 0);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
