/*
 * Binds a SubscriptionTileCard into an expandable row with a title, a subtitle, an auto-renewal
 * icon, an optional payment logo, an optional subscription switch and a nested RecyclerView filled
 * with the card's _items. Each bind reads a saved position through a LoadingController and expands
 * only the row at that position. Tapping a row's expander flips that row by checking whether its
 * nested list is visible. applyExpandState turns a state into an arrow rotation plus the
 * visibility of the nested list and divider, and updateToggle copies the subscription's
 * isSubscribed into the switch and its label.
 */
package app.quilt.tiles

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ExpandableListItemBinding
import app.mapping.LoadingController
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import app.ui.adapter.MultiTypeAdapter
import com.alsabex.quilt.adapter.quiltAdapter
import com.alsabex.localization.getString
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.SubscriptionTileCard
import com.google.android.material.switchmaterial.SwitchMaterial
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class ExpandableListDelegate(val requestManager: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    /**
     * One expandState is kept for the whole delegate, not per row; each row's expander sets it from
     * that row's own visibility.
     */
    var expandState: ExpandState = ExpandState.CollapsedState
    /**
     * Refreshed from preferences on every bind; when nothing is stored the default 0 applies,
     * which makes the first row the expanded one.
     */
    var savedPosition = 0
    /**
     * Set in bind to a new LoadingController for the row's context, so reading it before any bind
     * throws because it is lateinit.
     */
    lateinit var preferences: LoadingController


    override fun getLayoutId(): Int =
        R.layout.quilt_comp_list_item_expandable

    override fun matchesItem(item: Any): Boolean {
        return when (item) {
            is SubscriptionTileCard -> true
            else -> false
        }
    }

    override fun bind(
        holder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        holder as BaseViewHolder.BindingHolder<ExpandableListItemBinding>
        item as SubscriptionTileCard
        holder.binding.apply {
            // A new controller is created on each bind, so the saved position is read again every
            // time rather than cached.
            val controller = LoadingController(root.context)
            preferences = controller

            savedPosition = controller.prefs.getInt(controller.positionKey, 0)

            item.data?.let {
                title.text = it.title.localize()
                // A blank title hides the title view, and when there is no data at all the run
                // branch below hides it as well.
                title.visibility = if (it.title.isNotBlank()) View.VISIBLE else View.GONE
                subtitle.text = it.subtitle.localize()
            } ?: run { title.visibility = View.GONE }


            // The saved row is forced expanded; other rows are collapsed.
            when (position) {
                // For example, if the stored position is 2, the bind for position 2 expands its
                // row and rotates the arrow to 180 degrees, while positions 0, 1 and 3 collapse
                // with the arrow at 0.
                savedPosition -> {
                    // This also overwrites the shared expandState.
                    expandState = ExpandState.ExpandedState
                    applyExpandState(
                        expandState,
                        imgViewSectionExpander,
                        holder.binding
                    )
                }
                else -> applyExpandState(
                    ExpandState.CollapsedState,
                    imgViewSectionExpander,
                    holder.binding
                )
            }

            imgViewSectionExpander.setOnClickListener {
                // Flips this row's own state, read from its nested list's visibility.
                expandState = if (fullRecycler.visibility == View.VISIBLE) {
                    ExpandState.CollapsedState
                } else {
                    ExpandState.ExpandedState
                }
                // Reuses applyExpandState so that a tap animates the arrow and shows or hides the
                // list and divider the same way bind does.
                applyExpandState(expandState, imgViewSectionExpander, holder.binding)
            }

            val icon = item.data?.icon
            // The auto-renewal view is made visible whatever icon holds, and the load call is made
            // even when icon is null.
            ivAutoRenewal.visibility = View.VISIBLE
            requestManager.theme.load(icon).centerInside().into(ivAutoRenewal)

            val logo = item.data?.logo

            // The payment logo view is shown only for a non-null, non-empty logo, but the load
            // call below runs either way.
            ivPaymentLogo.isVisible = !logo.isNullOrEmpty()

            requestManager.theme.load(logo).centerInside().into(ivPaymentLogo)

            // The container starts hidden and is shown only once a subscription is present; the
            // inner let tests again the same value already checked here.
            if (item.data?.subscription != null) {
                val subscription = item.data?.subscription
                toggleContainer.visibility = View.GONE
                subscription?.let { sub ->
                    toggleContainer.visibility = View.VISIBLE
                    updateToggle(sub, holder)
                    // Each click reapplies sub's isSubscribed to the switch and its label; sub is
                    // not changed in this code, so the switch ends in the state that sub already
                    // had.
                    subscriptionToggle.setOnClickListener {
                        updateToggle(sub, holder)
                    }
                }
            } else {
                toggleContainer.visibility = View.GONE
            }

            // A new adapter and a vertical LinearLayoutManager are attached on every bind that has
            // items, and the data is passed only after the adapter is set on the list.
            item.data?._items?.let { data ->

                val adapter = MultiTypeAdapter.quiltAdapter(requestManager)
                fullRecycler.run {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    this.adapter = adapter
                    isNestedScrollingEnabled = true
                }
                adapter.updateData(data)

            }
        }
    }

    override fun createBinding(view: View): ViewBinding {
        // The id being looked up when a required child is missing names it in the error
        var missingId = R.id.divider
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
        if (divider != null) {
            missingId = R.id.fullRecycler
            val fullRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.fullRecycler)
            if (fullRecycler != null) {
                missingId = R.id.imgViewSectionExpander
                val expander = ViewBindings.findChildViewById<ImageView>(view, R.id.imgViewSectionExpander)
                if (expander != null) {
                    missingId = R.id.ivAutoRenewal
                    val autoRenewal = ViewBindings.findChildViewById<ImageView>(view, R.id.ivAutoRenewal)
                    if (autoRenewal != null) {
                        missingId = R.id.iv_payment_logo
                        val paymentLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_payment_logo)
                        if (paymentLogo != null) {
                            missingId = R.id.subscriptionToggle
                            val toggle = ViewBindings.findChildViewById<SwitchMaterial>(view, R.id.subscriptionToggle)
                            if (toggle != null) {
                                missingId = R.id.subscriptionTxt
                                val toggleText = ViewBindings.findChildViewById<TextView>(view, R.id.subscriptionTxt)
                                if (toggleText != null) {
                                    missingId = R.id.subtitle
                                    val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
                                    if (subtitle != null) {
                                        missingId = R.id.title
                                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                        if (title != null) {
                                            missingId = R.id.titleContainer
                                            val titleContainer =
                                                ViewBindings.findChildViewById<LinearLayout>(view, R.id.titleContainer)
                                            if (titleContainer != null) {
                                                missingId = R.id.toggleContainer
                                                val toggleContainer =
                                                    ViewBindings.findChildViewById<LinearLayout>(view, R.id.toggleContainer)
                                                if (toggleContainer != null) {
                                                    // Reached only when all eleven children are found;
                                                    // the cast throws if the layout's root is not a
                                                    // ConstraintLayout.
                                                    return ExpandableListItemBinding(
                                                        view as ConstraintLayout,
                                                        divider,
                                                        fullRecycler,
                                                        expander,
                                                        autoRenewal,
                                                        paymentLogo,
                                                        toggle,
                                                        toggleText,
                                                        subtitle,
                                                        title,
                                                        titleContainer,
                                                        toggleContainer
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id assigned before the failing lookup, so the message names the
        // first child not found; for example, a missing subtitle leaves it at R.id.subtitle.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * The expandState parameter shadows the field of the same name, so only the value passed in
     * decides the result; view is the arrow that gets rotated.
     */
    fun applyExpandState(
        expandState: ExpandState,
        view: View,
        binding: ExpandableListItemBinding
    ) {
        when (expandState) {
            is ExpandState.ExpandedState -> {
                // rotation animates to an absolute angle over 200 ms, so tapping an already
                // expanded row again leaves the arrow at 180 degrees instead of turning it
                // further.
                view.animate()
                    .setDuration(200)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .rotation(180f)
                    .start()
                binding.fullRecycler.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
            }
            else -> {
                view.animate()
                    .setDuration(200)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .rotation(0f)
                    .start()
                binding.fullRecycler.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }

        }
    }

    /**
     * Sets the switch's checked state from isSubscribed and picks the label key to match:
     * disable_auto_renewal when subscribed, auto_renewal otherwise.
     */
    fun updateToggle(
        it: SubscriptionTileCard.Data.Subscription,
        holder: BaseViewHolder.BindingHolder<ExpandableListItemBinding>
    ) {
        if (it.isSubscribed) {
            holder.binding.subscriptionToggle.isChecked = true
            holder.binding.subscriptionTxt.text =
                getString("disable_auto_renewal")
        } else {
            holder.binding.subscriptionToggle.isChecked = false
            holder.binding.subscriptionTxt.text = getString("auto_renewal")
        }
    }



    /**
     * A sealed class with two singleton objects, so a value of this type is always one of these
     * two instances.
     */
    sealed class ExpandState {
        object CollapsedState : ExpandState()
        object ExpandedState : ExpandState()
    }


}
