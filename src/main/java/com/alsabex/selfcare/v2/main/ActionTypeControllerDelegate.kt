/*
 * Routes server-sent actions to handler objects and carries them out in the host activity.
 * Handlers go in one shared list: those tied to a lifecycle owner are put at the front and removed
 * when that owner is destroyed, and the rest are added at the end. A lookup returns the first
 * handler that accepts the action's type. DefaultActionController handles the built-in types: it
 * opens web pages with a rewritten query, shows popups, opens help content, and passes commands to
 * fragments that are already showing.
 */
package com.alsabex.selfcare.v2.main

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.alsabex.api.model.common.Action
import com.alsabex.api.model.common.actions.Zendesk
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.UIController
import com.alsabex.selfcare.ui.bills.IntlBillFragment
import com.alsabex.selfcare.ui.dialog.DialogHelper
import com.alsabex.selfcare.util.webview.WebViewActivity
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import com.alsabex.selfcare.v2.user.view.OttDialogFragment
import app.dashboard.listeners.DashboardDialogFragment
import app.analytics.clevertap.CleverTapActionHandler
import id.ActionRouter
import app.api.action.ActionListener
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import support.SupportClients
import support.showCategory

class ActionTypeControllerDelegate : ActionRouter {

    /**
     * The order of this list is the lookup priority. Duplicates are allowed, and the lifecycle
     * cleanup removes only one entry per registration.
     */
    val controllers: MutableList<CleverTapActionHandler> = mutableListOf()

    override fun registerActionController(
        controller: CleverTapActionHandler,
        lifecycleOwner: LifecycleOwner?
    ) {
        // Handlers with no owner are added at the end and never removed, so they act as fallbacks
        // behind every lifecycle-bound handler.
        if (lifecycleOwner == null) {
            controllers.add(controller)
            return
        }

        // lifecycle-bound controllers are checked first and removed when the owner is destroyed
        controllers.add(0, controller)
        // The observer closes over this controller. On ON_DESTROY it removes that exact instance,
        // which keeps a destroyed screen from being picked by later lookups.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun cleanup() {
                Logger.tag("ATControllerDelegate").debug("Unregistering ${controller::class.simpleName}")
                controllers.remove(controller)
            }
        })
    }

    /**
     * Returns the first handler in list order that accepts the action, skipping `exclude` so a
     * handler can look for another one. The newest lifecycle-bound handler wins.
     */
    override fun findController(action: Action?, exclude: ActionListener?): ActionListener? {
        // Actions with no type or no data are never routed, and the result is null.
        if (action?.type == null || action.data == null) return null

        controllers.forEach { controller ->
            if (controller != exclude && controller.isTrackable(action))
                return controller
        }

        return null
    }

    class DefaultActionController(val activity: AppCompatActivity) :
        CleverTapActionHandler() {

        /**
         * The type must match one of these strings exactly. Any other type, including a different
         * case, is left to other handlers.
         */
        override fun isTrackable(action: Action) = listOf(
            "web_view",
            "deeplink",
            "zendesk",
            "popup",
            "popupV2",
            "ott_popup",
            "quit",
            "toggle_carrier_billing",
            "linking_au",
            "quilt_nav",
            "settings_update"
        ).contains(
            action.type
        )

        /**
         * Runs the action by its type string. Types not listed in the `when` are ignored, and a
         * missing type or data ends the call early.
         */
        override fun track(action: Action, bundle: Bundle?) {
            if (action.data == null) return

            when (action.type ?: return) {
                "settings_update" -> {
                    // The view model is resolved from the activity on each call, and the caller's
                    // bundle is passed along with the update.
                    action.data?.settingsUpdate?.let { settingsUpdate ->
                        activity.viewModel<SettingsViewModel>().value.run {
                            updateSettings(
                                bundle = bundle,
                                settingsUpdate = settingsUpdate
                            )
                        }
                    }
                }
                "web_view" -> {
                    // The link gets two query rewrites before launch: an optional `loc` from a
                    // saved city, then an `app_version_code`.
                    val webView = action.data?.web_view ?: return
                    val persistentPrefs: SharedPreferences =
                        activity.applicationContext.getSharedPreferences("persistentPreferences", Context.MODE_PRIVATE)
                    // With the default "", an absent key gives an empty city, which skips the
                    // `loc` rewrite.
                    val userLocationCity = persistentPrefs.getString("user_location_city", "")!!

                    var link = when (val link1 = webView.link) {
                        null -> null
                        else -> {
                            // The query is rebuilt without any existing `loc`, and then `loc` is
                            // added at the end. For example, a query `loc=a&b=1` with city Paris
                            // becomes `b=1&loc=Paris`.
                            var link2 = if (userLocationCity.isNotEmpty()) {
                                val uri2 = Uri.parse(link1)
                                val uriBuilder2 = uri2.buildUpon().clearQuery()
                                uri2.queryParameterNames.forEach { queryParameterName ->
                                    if (queryParameterName == "loc") {
                                        return@forEach
                                    }
                                    uri2.getQueryParameters(queryParameterName).forEach {
                                        uriBuilder2.appendQueryParameter(queryParameterName, it)
                                    }
                                }
                                uriBuilder2.appendQueryParameter("loc", userLocationCity)
                                uriBuilder2.build().toString()
                            } else {
                                link1
                            }

                            val uri = Uri.parse(link2)
                            val uriBuilder = uri.buildUpon().clearQuery()
                            // The same rebuild with `app_version_code`. The previous example ends
                            // as `b=1&loc=Paris&app_version_code=52`. Earlier parameters keep
                            // their relative order.
                            uri.queryParameterNames.forEach { queryParameterName ->
                                if (queryParameterName == "app_version_code") {
                                    return@forEach
                                }
                                uri.getQueryParameters(queryParameterName).forEach {
                                    uriBuilder.appendQueryParameter(queryParameterName, it)
                                }
                            }
                            val app_version_code = 52
                            uriBuilder.appendQueryParameter("app_version_code", app_version_code.toString())
                            link2 = uriBuilder.build().toString()
                            link2
                        }
                    }

                    // Writes the rewritten link back into the action's data object, so later uses
                    // of this object see it.
                    webView.link = link

                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("enablePullToReferesh", webView.pullToRefresh)
                    // A non-null `url` takes priority. In that case the rewritten link is not what
                    // gets loaded.
                    intent.putExtra("x-url", webView.url ?: webView.link)
                    intent.putExtra("x-use-xauth", webView.needsXauth)
                    intent.putExtra("x-sin", webView.needServiceInstanceNumber)

                    // A title is passed only when the caller's bundle holds one. Otherwise the
                    // extra is left unset.
                    val TITLE_TAG = "x-title"
                    var bundleWithTag = bundle?.containsKey(TITLE_TAG)
                    if (bundleWithTag != null && bundleWithTag) {
                        intent.putExtra(TITLE_TAG, bundle?.getString(TITLE_TAG))
                    }

                    val EXIT_URL_TAG = "exit_url"
                    bundleWithTag = bundle?.containsKey(EXIT_URL_TAG)
                    // An exit URL in the caller's bundle overrides the one in the action.
                    if (bundleWithTag != null && bundleWithTag) {
                        intent.putExtra(EXIT_URL_TAG, bundle?.getString(EXIT_URL_TAG))
                    } else {
                        intent.putExtra(EXIT_URL_TAG, webView.exitUrl)
                    }

                    val REQ_TAG = "web_view_action_req"
                    val bundleWithReq = bundle?.containsKey(REQ_TAG)
                    // The caller may choose the request code through the bundle, so it can match
                    // the result in onActivityResult. Otherwise 1211 is used.
                    if (bundleWithReq != null && bundleWithReq) {
                        activity.startActivityForResult(intent, bundle!!.getInt(REQ_TAG))
                    } else {
                        activity.startActivityForResult(intent, 1211)
                    }
                }
                "zendesk" -> {
                    val zendesk: Zendesk? = action.data?.zendesk
                    val id: Long? = zendesk?.idAsLong
                    // A numeric id and a type are needed for every branch, including LiveChat,
                    // even though LiveChat uses only the department.
                    if (zendesk == null || zendesk.type == null || id == null) return
                    when (zendesk.type) {
                        Zendesk.Type.Category -> {
                            SupportClients.zendeskSupport.showCategory(activity, id)
                        }
                        Zendesk.Type.Article -> {
                            SupportClients.zendeskSupport.showArticle(activity, id)
                        }
                        Zendesk.Type.LiveChat -> {
                            SupportClients.zendeskChat.startChat(zendesk.department, null, activity)
                        }
                        else -> {
                            DialogHelper
                                .showErrorDialog(activity, getString("dialog_error_message_unknown"))
                        }
                    }
                }
                "ott_popup" -> {
                    action.data?.ottPopup?.let {
                        handlePopUpOtt(it, bundle)
                    }
                }
                "popup" -> {
                    action.data?.popup?.let {
                        handlePopUp(it, bundle)
                    }
                }
                "popupV2" -> {
                    action.data?.popupV2?.let {
                        handlePopUpV2(it, bundle)
                    }
                }
                "deeplink" -> {
                    action.data?.deepLink?.let {
                        handleDeepLink(it, bundle)
                    }
                }
                "quit" -> {
                    (activity.supportFragmentManager.findFragmentByTag("DashboardDialogFragment") as DialogFragment?)?.apply {
                        dismiss()
                    }
                }
                "linking_au" -> {
                    (activity.supportFragmentManager.findFragmentByTag("IntlBillFragment") as IntlBillFragment?)?.apply {
                        openLinkingPage()
                    }
                }
                "toggle_carrier_billing" -> {
                    val toggleCarrierBillingBody =
                        action.data?.toggleCarrierBilling?.body ?: return
                    (activity.supportFragmentManager.findFragmentByTag("IntlBillFragment") as IntlBillFragment?)?.apply {
                        toggleCarrierBilling(toggleCarrierBillingBody)
                    }
                }
                "quilt_nav" -> {
                    val quiltNav = action.data?.quiltNav ?: return
                    val args = Bundle().also {
                        // The caller's extras are copied first, so the page id and params set next
                        // override any keys with the same names.
                        if (bundle != null) {
                            it.putAll(bundle)
                        }
                        it.putString("x-quilt-page-id", quiltNav.pageID)
                        it.putSerializable("x-quilt-page-params", quiltNav.params)
                    }
                    (activity as UIController)
                        .newFragmentWithArguments(
                            8888,
                            false,
                            args
                        )
                }
                else -> {
                }
            }
        }

        private fun handlePopUpV2(popup: Action.Popup, bundle: Bundle?) {
            // The button gives the positive action, with a close label as the fallback. The text
            // button gives the negative action and label.
            DashboardDialogFragment.newInstance {
                title = popup.title
                imageUrl = popup.imageUrl
                message = popup.description
                positiveAction = popup.button?.action
                negativeAction = popup.textButton?.action
                positiveLabel = popup.button?.title ?: activity.getString(R.string.close)
                negativeLabel = popup.textButton?.title

                extras = bundle
            }.apply {
                show(this@DefaultActionController.activity.supportFragmentManager, "DashboardDialogFragment")
            }.also {
                // The popup is tracked after `show` is called. It is tracked each time it is
                // shown.
                ClevertapUtils.trackPopup(popup)
            }
        }

        private fun handlePopUpOtt(popup: Action.OttPopup, outerBundle: Bundle?) {
            OttDialogFragment.make {
                title = popup.title
                subtitle = popup.description
                expiryMessage = popup.expireText
                type = popup.type
                // `button` and `textButton` are read without null checks, so this popup type needs
                // both.
                positiveAction = popup.button.action
                positiveLabel = popup.button.title
                negativeLabel = popup.textButton.title
                bundle = outerBundle
            }.apply {
                show(this@DefaultActionController.activity.supportFragmentManager, OttDialogFragment.TAG)
            }.also {
                ClevertapUtils.trackPopup(popup)
            }
        }

        /**
         * Shows the older popup, in which the subtitle is appended to the title on its own line
         * when present.
         */
        private fun handlePopUp(popup: Action.Popup, bundle: Bundle?) {
            DashboardDialogFragment.newInstance {
                this.title = popup.title
                if (!popup.subtitle.isNullOrEmpty())
                    this.title = "${this.title}\n${popup.subtitle}"

                message = popup.description
                positiveAction = popup.button?.action
                positiveLabel = popup.button?.title ?: activity.getString(R.string.close)
                // The negative label depends on the positive action. No action or "quit" gives a
                // single button. Linking and billing toggles get "cancel". For example, "deeplink"
                // gets "close".
                negativeLabel = when (positiveAction?.type) {
                    null -> null
                    "quit" -> null
                    "linking_au" -> activity.getString(R.string.cancel)
                    "toggle_carrier_billing" -> activity.getString(R.string.cancel)
                    else -> activity.getString(R.string.close)
                }
                extras = bundle
            }.apply {
                show(this@DefaultActionController.activity.supportFragmentManager, "DashboardDialogFragment")
            }.also {
                ClevertapUtils.trackPopup(popup)
            }
        }

        private fun handleDeepLink(deepLink: Action.DeepLink, bundle: Bundle?) {
            // If the host activity does not implement UIController, deep links are dropped without
            // any error.
            if (activity is UIController) {
                (activity as UIController).openDeepLink(deepLink.link, deepLink.title, bundle)
            }
        }
    }
}
