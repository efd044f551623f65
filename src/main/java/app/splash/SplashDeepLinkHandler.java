/*
 * Runs when Branch session initialisation finishes on the splash screen and builds the intent the
 * splash activity launches next. It first logs a notification-tap event for generic-text launches
 * and marks the view model's deep link as handled. Only if the activity says it should navigate
 * does it choose the home intent for logged-in users or the intro screen otherwise. Parsed Branch
 * parameters and the launch intent's extras, action and data are then copied onto that intent
 * before it is stored in activity.nextIntent and continueLaunch is called.
 */
package app.splash;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import x5.AnalyticsManager;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.selfcare.ui.activity.HomeIntroScreen;
import com.alsabex.selfcare.v2.splash.SplashActivity;
import com.alsabex.selfcare.v2.splash.viewmodel.SplashViewModel;

import deeplink.DeeplinkParser;

import io.branch.referral.Branch;

import java.util.Objects;

import config2.DeeplinkData;

import app.util.BundleUtilsKt;

import org.json.JSONObject;

import io.branch.referral.BranchError;

import preferences.PreferenceStore;


import app.analytics.AnalyticsTracker;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.ui.FileUriHolder;
import app.analytics.EventTracker;

public final class SplashDeepLinkHandler implements Branch.BranchReferralInitListener {
    public final SplashActivity activity;
    public final boolean isLoggedIn;
    public final boolean requireCircle;

    public SplashDeepLinkHandler(SplashActivity activity, boolean isLoggedIn, boolean requireCircle) {
        this.activity = activity;
        this.isLoggedIn = isLoggedIn;
        this.requireCircle = requireCircle;
    }

    @Override
    public final void onInitFinished(JSONObject referringParams, BranchError error) {
        // Only launches whose action is action_generic_text count as tapped push notifications.
        // The title extra defaults to an empty string, and a missing extras bundle is also
        // reported as an empty title.
        boolean isGenericText = "action_generic_text".equals(activity.getIntent().getAction());
        if (isGenericText) {
            Bundle extras = activity.getIntent().getExtras();
            String title;
            if (extras != null) {
                title = extras.getString("title", "");
            } else {
                title = null;
            }
            EventTracker.trackEvent("pushNotificationTapped", "Notification", "Device Notification",
                    title != null ? title : "", 0);
        }
        SplashViewModel viewModel = activity.getViewModel();
        // This is set before the shouldNavigate check, so the flag is raised even when no
        // navigation follows.
        viewModel.deepLinkHandled = true;
        if (activity.shouldNavigate()) {
            AnalyticsTracker.report("4e053794-3912-4a79-ba43-e007f91a826e", ViewIdentifierType.uuid, null,
                    UserAction.VIEW_LOADED, null);
            // If getCommon returns null, requireNonNull throws NullPointerException here, and the
            // rest of the launch is skipped.
            Objects.requireNonNull(AnalyticsManager.getInstance().getCommon());
            Intent intent;
            if (isLoggedIn) {
                // With requireCircle set, a logged-in non-circles user gets a cancellable error
                // dialog instead of navigation. Returning here leaves nextIntent unset and
                // continueLaunch uncalled.
                if (requireCircle && activity.getViewModel().getCredentialsPreferences().isNonCircles()) {
                    Dialog dialog = new MaterialAlertDialogBuilder(activity)
                            .setTitle(LocalizationSdkKt.getString("dialog_error_title_non_circle"))
                            .setMessage(LocalizationSdkKt.getString("dialog_error_message_non_circle"))
                            .create();
                    dialog.setCancelable(true);
                    dialog.show();
                    return;
                }
                intent = new Intent();
                BundleUtilsKt.prepareHomeIntent(intent, activity, true);
            } else {
                intent = new Intent(activity, HomeIntroScreen.class);
            }
            if (referringParams != null) {
                DeeplinkData deeplinkData = DeeplinkParser.parse(referringParams);
                // Parsed data is attached only when it reports a Branch link click. A campaign is
                // stored only when it is non-blank, while an empty link type or source is written
                // as null.
                if (deeplinkData != null && deeplinkData.getClickBranchLink()) {
                    intent.putExtra("deeplink_data_key", deeplinkData);
                    String campaign = deeplinkData.getCampaignSource();
                    if (campaign != null && !campaign.trim().isEmpty()) {
                        activity.getViewModel().getCredentialsPreferences().putString("campaign", campaign, false);
                    }
                    PreferenceStore linkTypeStore = activity.getViewModel().getCredentialsPreferences();
                    String linkType = deeplinkData.getLinkType();
                    linkTypeStore.putString("link_type", linkType.length() > 0 ? linkType : null, false);
                    PreferenceStore sourceStore = activity.getViewModel().getCredentialsPreferences();
                    String source = deeplinkData.getSource();
                    sourceStore.putString("source", source.length() > 0 ? source : null, false);
                }
            }
            // Extras are copied after deeplink_data_key is put, so an incoming extra with that
            // same key replaces the parsed deep link data.
            Bundle extras = activity.getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            // The launching intent's action replaces any action already on the new intent, even
            // when it is null.
            intent.setAction(activity.getIntent().getAction());
            Uri data = activity.getIntent().getData();
            if (data != null) {
                // When not task root and the URI contains easypaisa_binding, it is published
                // through FileUriHolder and this activity finishes without continuing launch.
                if (!activity.isTaskRoot()) {
                    String dataString = data.toString();
                    if (dataString.contains("easypaisa_binding")) {
                        FileUriHolder.INSTANCE.getUriLiveData().setValue(data);
                        activity.finish();
                        return;
                    }
                }
                // In every other case the URI travels on to the next screen with the new intent.
                intent.setData(data);
            }
            // On this path continueLaunch only runs once nextIntent has been assigned.
            activity.nextIntent = intent;
            activity.continueLaunch();
        }
    }
}
