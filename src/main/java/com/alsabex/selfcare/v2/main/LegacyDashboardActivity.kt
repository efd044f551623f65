/*
 * Maps integer route ids to screens and shows them inside this activity. newFragment,
 * newFragmentWithArguments, openScreen and navigateTo all funnel into buildRouteFragment. For two
 * special ids it starts another activity or a chat. For any other id it builds the mapped class by
 * name and adds it to root_container, or shows it as a dialog. Deep links pass through
 * openDeepLink to DeeplinkUtils, with this activity acting as both the context and the navigation
 * host.
 */
package com.alsabex.selfcare.v2.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.deeplink.DeeplinkRouter
import com.alsabex.selfcare.ui.UIController
import com.alsabex.selfcare.ui.activity.BaseFragmentActivity
import deeplink.DeeplinkUtils
import io.reactivex.disposables.CompositeDisposable
import logging.Logger2
import pk.com.onic.R

/**
 * The screen host of the main activity: turns route ids (the ids DeeplinkRouter and the screens
 * use) into fragments shown over the tabs in `root_container`, and opens deep links.
 */
abstract class LegacyDashboardActivity : BaseFragmentActivity(), UIController, DeeplinkRouter.NavigationHost {

    /**
     * Several ids share one class (2010 and 13002, 2011 and 20002, 14005 and 14006), so the same
     * screen can open under different routes. Class names are only resolved when their route is
     * opened, so a misspelt name fails then, not at startup.
     */
    companion object {
        const val DEFAULT_VALUE = 0

        /** Route id -> screen class; tab ids (1001, 1016, 1020, 1022, 1023) are the navigator's. */
        private val ROUTES = mapOf(
            0 to "com.alsabex.selfcare.ui.fragment.AboutSoftwareLicenseFragment",
            1002 to "com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog",
            1004 to "com.alsabex.selfcare.ui.bills.IntlBillFragment",
            1005 to "com.alsabex.selfcare.help.IntlHelpFragment",
            1007 to "com.alsabex.selfcare.v2.settings.view.IntlSettingsFragment",
            1019 to "com.alsabex.selfcare.v2.dashboard.promocode.PromoRewardsFragment",
            1021 to "com.alsabex.selfcare.v2.dashboard.reward.RewardsDetailFragment",
            1024 to "com.alsabex.selfcare.v2.tax.TaxCertificateFragment",
            2002 to "com.alsabex.selfcare.ui.notification.NotificationFragment",
            2010 to "com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment",
            2011 to "com.alsabex.selfcare.v2.faq.view.CategoriesFragment",
            2027 to "com.alsabex.selfcare.ui.bills.IntlBillHistoryFragment",
            2053 to "com.alsabex.selfcare.ui.fragment.SupportSearchFragment",
            3002 to "com.alsabex.selfcare.ui.fragment.AboutFragment",
            3201 to "com.alsabex.selfcare.v2.quiltV2.view.PlanUsageBottomSheetFragment",
            3202 to "com.alsabex.selfcare.v2.quiltV2.view.UserDataBreakDownBottomSheetFragment",
            5001 to "com.alsabex.selfcare.ui.fragment.OfflineRoamingMenuFragment",
            5003 to "com.alsabex.selfcare.v2.settings.view.RoamingCountriesFragment",
            5004 to "roaming.ui.RoamingRatesFragment",
            8888 to "com.alsabex.selfcare.v2.quiltV2.view.BaseQuiltFragment\$QuiltPageFragment",
            13002 to "com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment",
            14003 to "com.alsabex.selfcare.ui.fragment.OfflineRoamingHelpFragment",
            14004 to "com.alsabex.selfcare.ui.fragment.OfflineRoamingRatesFragment",
            14005 to "com.alsabex.selfcare.ui.fragment.OfflineRoamingPartnerFragment",
            14006 to "com.alsabex.selfcare.ui.fragment.OfflineRoamingPartnerFragment",
            18002 to "com.alsabex.selfcare.v2.login.WebSignUpFragment",
            20001 to "com.alsabex.selfcare.v2.faq.view.ContactUsFragment",
            20002 to "com.alsabex.selfcare.v2.faq.view.CategoriesFragment",
            30003 to "com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment",
        )
    }

    /**
     * Owned by the activity: subscriptions added here last until onDestroy clears them all.
     */
    val activityDisposables = CompositeDisposable()

    /**
     * Returns the fragment it shows. Returns null when the route started an activity or chat, or
     * has no entry. sharedViews is not used here. Example: route 2002 with a null name is added
     * under the tag "NotificationFragment".
     */
    open fun buildRouteFragment(
        cmd: Int,
        addToStack: Boolean,
        bundle: Bundle?,
        sharedViews: Map<String, View>?,
        name: String?
    ): Fragment? {
        // Route 18001 opens the web view activity instead of a fragment, reading "url" and
        // "addAuth" from the bundle. A null bundle gives a null url and no auth.
        if (cmd == 18001) {
            val intent = Intent().setClassName(this, "com.alsabex.selfcare.util.webview.WebViewActivity")
                .putExtra("x-url", bundle?.getString("url"))
                .putExtra("x-use-xauth", bundle?.getBoolean("addAuth") ?: false)
            startActivity(intent)
            return null
        }
        if (cmd == 13001) {
            // Live chat (help/livechat) is the chat service's screen, on its default department.
            support.SupportClients.zendeskChat.startChat(null, null, this)
            return null
        }
        // Unknown ids are logged and yield null instead of throwing.
        val className = ROUTES[cmd] ?: run {
            Logger2.instance.error("No screen for route $cmd")
            return null
        }
        // Built through the fragment factory by class name, so the manager can rebuild it the same
        // way after a restore. Arguments must be set before the fragment is added or shown.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
        fragment.arguments = bundle
        val tag = name ?: fragment.javaClass.simpleName
        // Dialog routes, such as 1002 (the purchase sheet), are shown through the dialog's own
        // transaction and never go on the back stack, whatever addToStack says.
        if (fragment is DialogFragment) {
            fragment.show(supportFragmentManager, tag)
        } else {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.root_container, fragment, tag)
                if (addToStack) addToBackStack(tag)
                // After the state has been saved, a plain commit throws IllegalStateException. The
                // add is therefore committed allowing state loss, and may be missing once the
                // state is restored.
                if (supportFragmentManager.isStateSaved) commitAllowingStateLoss() else commit()
            }
        }
        return fragment
    }

    open fun isFragmentVisible(tag: String?): Boolean =
        supportFragmentManager.findFragmentByTag(tag)?.isVisible == true

    open fun popAllFragments() {
        // Pops every back-stack entry at once. It is skipped when there is nothing to pop, and
        // when the state is saved, since popping then would throw.
        if (supportFragmentManager.backStackEntryCount > 0 && !supportFragmentManager.isStateSaved) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    open fun clearBackStack() = popAllFragments()

    override fun newFragment(id: Int, addToStack: Boolean): Fragment? = newFragmentWithArguments(id, addToStack, null)

    override fun newFragmentWithArguments(id: Int, addToStack: Boolean, args: Bundle?): Fragment? =
        buildRouteFragment(id, addToStack, args, null, null)

    fun navigateTo(id: Int, clearStack: Boolean, bundle: Bundle?): Fragment? = openScreen(id, clearStack, bundle)

    /**
     * containerId is a route id here. The new screen always goes on the back stack, after the
     * stack has been cleared if asked.
     */
    override fun openScreen(containerId: Int, clearStack: Boolean, args: Bundle?): Fragment? {
        if (clearStack) popAllFragments()
        return newFragmentWithArguments(containerId, true, args)
    }

    /**
     * True for any fragment found under the tag, including dialogs and fragments added without a
     * back-stack entry.
     */
    override fun isOnBackStack(fragmentName: String?): Boolean =
        supportFragmentManager.findFragmentByTag(fragmentName) != null

    override fun provideFragmentManager(): FragmentManager = supportFragmentManager

    override fun getHandler(): Handler = mainHandler

    /**
     * Null or blank links are dropped, and title is not passed on to DeeplinkUtils.
     */
    override fun openDeepLink(link: String?, title: String?, bundle: Bundle?) {
        if (link.isNullOrBlank()) return
        DeeplinkUtils.openDeeplink(this, this, link, bundle)
    }

    /**
     * Returns false only for a null or blank url; the notification id is handed on as the title.
     */
    override fun handleDeeplink(deeplinkUrl: String?, notificationId: String?, payload: Bundle?): Boolean {
        if (deeplinkUrl.isNullOrBlank()) return false
        openDeepLink(deeplinkUrl, notificationId, payload)
        return true
    }

    fun handleLink(link: String?, title: String?, bundle: Bundle?) = openDeepLink(link, title, bundle)

    fun openLink(link: String?, title: String?) = openDeepLink(link, title, null)

    /**
     * clear disposes every subscription but leaves the container usable. It runs before super, so
     * subscriptions end before the base class tears down.
     */
    override fun onDestroy() {
        activityDisposables.clear()
        super.onDestroy()
    }
}
