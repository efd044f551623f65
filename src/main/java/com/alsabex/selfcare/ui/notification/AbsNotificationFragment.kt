/*
 * Base for notification screens. It sets the toolbar title and link name from the non-circles
 * setting, records how the list was reached, opens deeplinks and reports notification analytics.
 * The navigation host is captured in onAttach and later passed to DeeplinkLauncher, so deeplink
 * handling depends on the host implementing DeeplinkRouter.NavigationHost. Subclasses call
 * trackNotificationTap with an AnalyticsType to send the matching events.
 */
package com.alsabex.selfcare.ui.notification

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import x5.AnalyticsManager as Analytics2

import app.credentials.CredentialsPreferences

import deeplink.DeeplinkLauncher
import app.deeplink.DeeplinkRouter

import app.analytics.EventTracker
import com.alsabex.localization.getString
import com.alsabex.selfcare.data.model.notification.NotificationModel2
import com.alsabex.selfcare.ui.fragment.BaseFragment

import logging.Logger2

import notifications.NotificationHandler

import org.koin.android.ext.android.inject

import pk.com.onic.R

abstract class AbsNotificationFragment : BaseFragment(), NotificationHandler.Listener {

    val config: CredentialsPreferences by inject()
    val notificationKeys: MutableSet<String> = mutableSetOf()
    var listener: DeeplinkRouter.NavigationHost? = null

    final override fun getToolbarTitle(): String {
        return if (!config.isNonCircles) getString("screen_notification_details") else getString(
            R.string.ncl_screen_notification_details
        )
    }

    final override fun getLinkUrl(): String {
        return if (!CredentialsPreferences.getInstance().isNonCircles) "Notifications" else "Non Circles - Notifications"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? DeeplinkRouter.NavigationHost
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isAdded)
            // The elvis applies only when arguments is null, because run returns Unit whenever
            // arguments exist. So the Default event fires only when there are no arguments, and an
            // absent or unrecognised NAVIGATION_SOURCE sends nothing. The dialog event takes its
            // label from "title" in the same bundle, which defaults to empty. Nothing is tracked
            // while the fragment is not added.
            arguments?.run {
                val getString = getString("NAVIGATION_SOURCE", null)
                if (getString != null)
                    when (getString) {
                        "Notification Dialog" ->
                            EventTracker.trackEvent(
                                "notificationListViewed",
                                "Notification",
                                "Notification Dialog",
                                getString("title", ""),
                                0
                            )
                        "Deeplink" ->
                            EventTracker.trackEvent(
                                "notificationListViewed",
                                "Notification",
                                "Deeplink",
                                "",
                                0
                            )
                    }
            } ?: EventTracker.trackEvent("notificationListViewed", "Notification", "Default", "", 0)
    }

    override fun onDeeplinkClicked(deeplink: String?, source: String?) {
        // TextUtils.isEmpty is true for both null and "", so only a non-empty link reaches the
        // launcher. The source argument is not used.
        if (isAdded && !TextUtils.isEmpty(deeplink))
            DeeplinkLauncher.launch(context, listener, deeplink, null)
    }

    enum class AnalyticsType {
        BOOST, CLICKED, VIEWED
    }

    fun trackNotificationTap(model: NotificationModel2, type: AnalyticsType) {
        when (type) {
            AnalyticsType.VIEWED -> {
                Logger2.tag("AnalyticsManagerCommon").log("trackNotificationViewedEvent: ${model.title}")
                EventTracker.trackEvent("notificationEvents", "Notification", "Viewed", model.title, 0)
            }
            AnalyticsType.CLICKED -> {
                // A click can send zero, one or two events: one labelled with the toolbar title
                // when the notification has an image, and one labelled with the link when it has
                // one.
                if (model.imageUrl != null)
                    EventTracker.trackEvent("notificationItemTapped", "Notification", "Image Dialog", getToolbarTitle(), 0)
                model.link?.run { EventTracker.trackEvent("notificationItemTapped", "Notification", "Deeplink", this, 0) }
            }
            AnalyticsType.BOOST -> {
                // A boost is reported twice: once as a tap event with the notification title, and
                // once through Analytics2 with the localized boost dialog title.
                EventTracker.trackEvent("notificationItemTapped", "Notification", "Boost", model.title, 0)
                Analytics2.instance.trackBoost(getString("boost_dialog_title"))
            }
        }
    }
}
