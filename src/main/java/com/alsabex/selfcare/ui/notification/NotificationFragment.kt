/*
 * Shows the user's notifications in a pull-to-refresh list backed by a NotificationViewModel
 * shared through Koin. onViewCreated builds the adapter with three item callbacks, wires the
 * RecyclerView and observes the view model's loading state and notification list.
 * onContentViewReady keeps the holder and fills its empty layout, which the notifications observer
 * shows or hides. The device provider is silenced in onStart and unsilenced in onStop and
 * onDestroyView, and destroying the view marks every notification as read.
 */
package com.alsabex.selfcare.ui.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.localization.getString as localizedString
import com.alsabex.selfcare.discover.viewmodel.NotificationViewModel
import com.alsabex.selfcare.ui.dialog.boost.BoostPurchaseDialog
import quilt.tiles.DividerItemDecoration
import deeplink.DeeplinkLauncher as DeepLinkLauncher
import app.ui2.HomeViewHolder
import app.imagedialog.FullImageDialog
import app.imagedialog.FullImageDialog as NotificationLinkHandler
import org.koin.java.KoinJavaComponent
import providers.DataProviders
import logging.Logger
import app.notifications.NotificationAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pk.com.onic.R
import views.addSpacing
import app.widget.EmptyStateView

class NotificationFragment : AbsNotificationFragment(), FullImageDialog.LinkCallback {

    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    lateinit var adapter: NotificationAdapter

    /**
     * Set only in onContentViewReady; every use goes through safe calls, so without a holder the
     * empty-state toggling is skipped.
     */
    var binding: HomeViewHolder? = null

    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments in that
     * activity see the same notifications and state.
     */
    val viewModel: NotificationViewModel by sharedViewModel()

    override fun onContentViewReady(holder: HomeViewHolder?) {
        binding = holder
        // The empty-state view is added only when a holder with an emptyLayout is supplied.
        holder?.emptyLayout?.let {
            val emptyStateView = EmptyStateView(context, 0, R.string.empty_notification_message, 0, 0)
            emptyStateView.setPrimaryTextSize(16)
            emptyStateView.setPrimaryText(localizedString("No_Notification_Text"))
            it.addView(emptyStateView)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_notification_2, container, false)
        return attachContent(inflater, rootView, container, false, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // In-app notifications sound again once the view goes away, which mirrors the silence set
        // in onStart.

        viewModel.markAllNotificationsAsRead()
        KoinJavaComponent.get<DataProviders>(DataProviders::class.java).getDeviceProvider().setSilent(false)
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so in-app notifications stay silent only while this fragment is
        // started.
        KoinJavaComponent.get<DataProviders>(DataProviders::class.java).getDeviceProvider().setSilent(true)
    }

    override fun onStop() {
        super.onStop()
        KoinJavaComponent.get<DataProviders>(DataProviders::class.java).getDeviceProvider().setSilent(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three lambdas are passed by position; each logs the title and records the tap with
        // its own AnalyticsType.
        adapter = NotificationAdapter(
            { item, _ ->
                Logger.d(item.title)
                if (isAdded) {
                    // The dialog activity picks up its options from this static slot
                    val options = BoostPurchaseDialog.BoostDialogConfig()
                    val context = context
                    BoostPurchaseDialog.BoostDialogConfig.instance = options
                    val intent = Intent(context, BoostPurchaseDialog::class.java)
                    // The flag lets the dialog activity start from a context that may not be an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context!!.startActivity(intent)
                }
                // Recorded even when the fragment is detached and no dialog opens.
                trackNotificationTap(item, AnalyticsType.BOOST)
            },
            { item, _ ->
                Logger.d(item.title)
                // The inherited key set records VIEWED once per id: an item with id 7 reported
                // twice is tracked only the first time.
                if (!notificationKeys.contains(item.id)) {
                    notificationKeys.add(item.id)
                    trackNotificationTap(item, AnalyticsType.VIEWED)
                }
            },
            { item, _ ->
                Logger.d(item.title)
                val image = item.imageUrl
                val title = item.title
                val link = item.link
                if (isAdded) {
                    when {
                        // An image wins over a link: with both set, the full-image dialog opens
                        // and receives the link, which comes back through onLinkSelected. With
                        // only a link, the deep link opens at once; with neither, nothing opens
                        // but CLICKED is still tracked.
                        image.isNullOrEmpty().not() -> {
                            val handler = NotificationLinkHandler(this)
                            handler.show(activity, image, false, link, title)
                        }
                        link.isNullOrEmpty().not() -> {
                            DeepLinkLauncher.launch(context, listener, link, null)
                        }
                    }
                }
                trackNotificationTap(item, AnalyticsType.CLICKED)
            }
        )

        // A color resource loaded as a drawable gives a plain white background.
        view.background = context?.let { ContextCompat.getDrawable(it, R.color.white) }

        swipeRefreshLayout = view.findViewById(R.id.srlRefresh)
        val recyclerView: RecyclerView = view.findViewById(R.id.rvData)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addSpacing(top = 8f)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                46,
                ContextCompat.getColor(recyclerView.context, R.color.gray_line_color),
                3f
            )
        )

        // Loads the list once each time the view is created, before any pull to refresh.
        viewModel.syncNotifications()

        swipeRefreshLayout.setOnRefreshListener {
            // Shows the spinner at once; the state observer below turns it off when loading ends.
            swipeRefreshLayout.isRefreshing = true
            viewModel.syncNotifications()
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // Any state other than Loading hides the spinner.
        viewModel.state.observe(viewLifecycleOwner, Observer { isLoading ->
            swipeRefreshLayout.isRefreshing = isLoading is NotificationViewModel.UiState.Loading
        })
        viewModel.notifications.observe(viewLifecycleOwner, Observer { notifications ->
            binding?.emptyLayout?.visibility = if (notifications.isEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(notifications)
        })
    }

    override fun getScreenName(): String = "NotificationFragment2"

    /**
     * Only linkPath is launched; linkParam is ignored.
     */
    override fun onLinkSelected(linkPath: String?, linkParam: String?) {
        DeepLinkLauncher.launch(context, listener, linkPath, null)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
