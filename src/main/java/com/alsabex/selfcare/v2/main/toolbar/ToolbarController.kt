/*
 * Drives the app's top toolbar: a header title, a set of per-tab action buttons, and the round
 * profile picture. The host calls selectMenuItem when the tab changes; it sets the title and swaps
 * in the tab's action layout. The host calls loadProfileImage to show the avatar and enable the
 * profile button. Clicks on the profile, help and notification views all land in onClick. onClick
 * asks the FragmentFactory listener to open a screen by numeric id and passes the isNonCircles
 * result to the analytics tracker.
 */
package com.alsabex.selfcare.v2.main.toolbar

import analytics3.AnalyticsTracker
import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.alsabex.localization.getString
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.alsabex.selfcare.v2.main.menu.data.MenuItems
import com.google.android.material.card.MaterialCardView
import app.credentials.AccountService
import app.credentials.CredentialsPreferences
import app.navigation.FragmentFactory
import org.koin.android.ext.android.inject
import pk.com.onic.R
import java.io.File

/**
 * ComponentCallbacks is delegated to the listener so that Koin's inject() extension, which needs a
 * ComponentCallbacks receiver, can resolve the three services below. A listener that is not
 * ComponentCallbacks makes the cast throw during construction.
 */
class ToolbarController(toolbarView: View, private val listener: FragmentFactory) :
    View.OnClickListener, ComponentCallbacks by (listener as ComponentCallbacks) {
    val context: Context = toolbarView.context
    private val inflate: LayoutInflater = LayoutInflater.from(toolbarView.context)
    private val profileItem: MaterialCardView = toolbarView.findViewById(R.id.toolbar_profile_item)
    val headerText: TextView = toolbarView.findViewById(R.id.toolbar_header_text)
    private val profileItemIv: ImageView = toolbarView.findViewById(R.id.item_image_view)
    val actionContainer: ViewGroup = toolbarView.findViewById(R.id.llActionContainer)
    val profileContainer: LinearLayout = toolbarView.findViewById(R.id.llProfileContainer)
    private val multilineContainer: LinearLayout = toolbarView.findViewById(R.id.llMultilineContainer)
    val multilineChevron: ImageView = toolbarView.findViewById(R.id.ivMultilineChevron)
    val lineNumberView: TextView = toolbarView.findViewById(R.id.tvLineNo)
    private var selectedIndex: Int = -1
    private val userPrefImpl: CredentialsPreferences by inject()
    private val analytics: AnalyticsTracker by inject()
    private val userProfile: AccountService by inject()

    init {
        headerText.visibility = View.VISIBLE
    }

    /**
     * Home and shop tabs show the user's first name, or an empty title when that name is empty.
     * Every other tab looks up itemTitle through the localization getString.
     */
    fun resolveTitle(menuItemId: Int, itemTitle: String) =
            when (menuItemId) {
                MenuItems.HOME_ITEM.itemId -> {
                    if (userProfile.getFirstName().isNotEmpty())
                        userProfile.getFirstName()
                    else
                        ""
                }
                MenuItems.SHOP_ITEM.itemId -> {
                    if (userProfile.getFirstName().isNotEmpty())
                        userProfile.getFirstName()
                    else
                        ""
                }
                else -> {
                    getString(itemTitle)
                }
            }

    /**
     * Shows the tab's title and, once per layout, inflates the tab's toolbar actions.
     */
    fun selectMenuItem(itemId: Int, title: String, toolbarActionsLayout: Int) {
        selectedIndex = itemId
        headerText.text = resolveTitle(itemId, title)
        // The tag remembers the last inflated layout id. It starts as null, so the first call
        // always inflates. Switching between two tabs that share a layout keeps the existing
        // buttons and their listeners.
        if (actionContainer.tag == toolbarActionsLayout) return
        actionContainer.tag = toolbarActionsLayout
        actionContainer.removeAllViews()
        inflate.inflate(toolbarActionsLayout, actionContainer, true)
        // Either action may be missing from a layout; only the ones present get this controller as
        // their click listener.
        actionContainer.findViewById<View>(R.id.toolbar_help_item)?.setOnClickListener(this)
        actionContainer.findViewById<View>(R.id.toolbar_notification_item)?.setOnClickListener(this)
    }

    /**
     * Returns early for a non-Activity context, or for one that is finishing or destroyed. The
     * profile item gets its click listener only after a call that gets past these checks.
     */
    fun loadProfileImage(context: Context) {
        //load user photo
        val activity = context as? Activity ?: return
        //do nothing if activity is destroyed
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        UserPreferences(context).apply {
            // An empty or null external id falls back to the file at avatarLocalPath; otherwise
            // the external id is parsed as a URI. Glide is bound to the application context, so
            // the request is not tied to this activity's lifecycle. The default profile icon shows
            // while loading and on error, and the image is cropped to a circle.
            avatarExternalId.let { path ->
                Glide.with(activity.applicationContext)
                    .asDrawable()
                    .load(if (path.isNullOrEmpty()) Uri.fromFile(File(avatarLocalPath)) else Uri.parse(avatarExternalId))
                    .placeholder(R.drawable.ic_toolbar_profile)
                    .error(R.drawable.ic_toolbar_profile)
                    .circleCrop()
                    .into(profileItemIv)
                profileItem.setOnClickListener(this@ToolbarController)
            }
        }
    }

    /**
     * Each branch reads isNonCircles. Help opens one of two screens depending on that result,
     * while profile and notification always open the same one. The ids go as they are to
     * FragmentFactory.newFragment, with false as the second argument.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.toolbar_profile_item -> {
                userPrefImpl.isNonCircles().also { isAnonymousUser ->
                    listener.newFragment(1016, false)
                    analytics.setOptIn(isAnonymousUser)
                }
            }
            R.id.toolbar_help_item -> {
                userPrefImpl.isNonCircles().also { isAnonymousUser ->
                    if (isAnonymousUser) {
                        listener.newFragment(15002, false)
                    } else {
                        listener.newFragment(1005, false)
                    }
                    analytics.setEnabled(isAnonymousUser)
                }
            }
            R.id.toolbar_notification_item -> {
                listener.newFragment(2002, false)
                analytics.setDebug(userPrefImpl.isNonCircles())
            }
        }
    }
}
