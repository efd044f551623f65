/*
 * Turns a flat list of active-reward entries into RecyclerView rows of three kinds: a
 * focused-rewards header, an other-rewards header and a reward tile. getItemViewType picks the
 * kind for each position, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills it from the entry at that same position. Taps on a tile report its reward with a ClickType
 * through onItemClick, leaving the action to the caller.
 */
package com.alsabex.selfcare.v2.dashboard.reward.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsabex.localization.getString
import com.alsabex.selfcare.data.repository.model.ActiveRewardResponse
import com.alsabex.selfcare.data.repository.model.ActiveRewardResponse.RewardListItem as ActiveRewardItem
import databinding.ItemFocusedRewardBinding
import databinding.ItemOtherRewardBinding
import app.databinding.RewardItemBinding
import java.util.Calendar
import java.util.Locale
import pk.com.onic.R
import m8.toDateString as formatDate

class ActiveRewardListAdapter(
    val onItemClick: (item: ActiveRewardResponse, clickType: ClickType) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView, so whoever replaces it must also call
     * a notify method. Positions index straight into this list.
     */
    var items: List<ActiveRewardItem> = mutableListOf()

    companion object {
        const val VIEW_TYPE_HEADER_FOCUSED_REWARD = 0
        const val VIEW_TYPE_HEADER_OTHER_REWARD = 1
        const val VIEW_TYPE_REWARD = 2
    }

    inner class FocusedHeaderViewHolder(
        val binding: ItemFocusedRewardBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class OtherHeaderViewHolder(
        val binding: ItemOtherRewardBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class RewardViewHolder(
        val binding: RewardItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Headers are told apart by their text rather than their type. A Header whose title equals
        // the localized other_rewards string gets the other-rewards layout. Every other header
        // gets the focused layout, so a change to that translation or to the header title changes
        // the layout.
        return when (val item = items[position]) {
            is ActiveRewardItem.Header -> {
                if (item.title == getString("other_rewards")) {
                    VIEW_TYPE_HEADER_OTHER_REWARD
                } else {
                    VIEW_TYPE_HEADER_FOCUSED_REWARD
                }
            }

            is ActiveRewardItem.RewardData -> VIEW_TYPE_REWARD
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the entry at this position to the type that made getItemViewType
        // choose this holder, so the cast holds as long as both methods stay in step.
        when (holder) {
            is FocusedHeaderViewHolder -> {
                val header = (items[position] as ActiveRewardItem.Header)
                holder.binding.chipFocusedRewards.text = header.title
            }

            is OtherHeaderViewHolder -> {
                val header = (items[position] as ActiveRewardItem.Header)
                holder.binding.chipOtherReward.text = header.title
            }

            is RewardViewHolder -> {
                val item = (items[position] as ActiveRewardItem.RewardData)
                holder.binding.apply {
                    // Holders are recycled, so each view below is set on every bind to overwrite
                    // whatever an earlier reward left there.
                    tileCard.setOnClickListener {
                        onItemClick(item.reward, ClickType.VIEW_DETAILS)
                    }
                    // Display title
                    rewardTitle.text = item.reward.title
                    // Display Summary
                    item.reward.summary?.let {
                        rewardSummary.apply {
                            visibility = View.VISIBLE
                            text = it
                        }
                    } ?: run {
                        rewardSummary.visibility = View.GONE
                    }
                    // Display grant date if available
                    val displayGrantDate = item.reward.grantedAt?.after(Calendar.getInstance())
                    // The flag is true only when grantedAt is set and later than now. A null
                    // grantedAt gives null, which these checks treat as false, so the reward
                    // counts as redeemable. For example, a grant date of tomorrow shows this line
                    // and hides the redeem-by text and the redeem button, while a past date does
                    // the reverse.
                    rewardGrant.visibility = if (displayGrantDate == true) View.VISIBLE else View.GONE
                    // Text is set only when a grant date exists. Without one, the view is already
                    // hidden above, so stale text from a recycled tile stays out of sight.
                    item.reward.grantedAt?.let {
                        rewardGrant.text =
                            String.format(
                                getString("reward_available_after"),
                                it.timeInMillis.formatDate("dd-MM-yyyy")
                            )
                    }

                    // Display Redemption Date
                    redemptionStatus.apply {
                        visibility = if (displayGrantDate == true) View.GONE else View.VISIBLE
                        text =
                            "${getString("redeem_by")} ${item.reward.expireAt?.timeInMillis?.formatDate(
                                "dd-MM-yyyy"
                            )}"
                    }
                    // Apply button click listener
                    viewDetail.text = getString("rewards_view_details")
                    btnRedeem.apply {
                        text = getString("redeem")
                        visibility = if (displayGrantDate == true) View.GONE else View.VISIBLE
                        setOnClickListener {
                            onItemClick(item.reward, ClickType.REDEEM)
                        }
                        // Set on every bind so a recycled button never stays disabled.
                        isEnabled = true
                    }
                    // Count view
                    count.apply {
                        // Shown only when more than one reward remains. Integer.MAX_VALUE marks an
                        // unlimited count: 3 shows x3, 1 hides the view, and MAX_VALUE shows the
                        // unlimited text.
                        visibility = if (item.reward.remainingRewardCount > 1) View.VISIBLE else View.GONE
                        text = if (item.reward.remainingRewardCount == Integer.MAX_VALUE) {
                            getString("unlimited")
                        } else {
                            String.format(Locale.getDefault(), "x%d", item.reward.remainingRewardCount)
                        }
                    }
                    // Apply logo image to ImageView using Glide
                    item.reward.logoUrl?.let {
                        // With a logo URL, Glide loads it and falls back to the default drawable
                        // on error. Without one, the elvis branch sets that drawable directly.
                        Glide.with(rewardImage.context)
                            .asDrawable()
                            .load(it)
                            .centerCrop()
                            .error(R.drawable.ic_onic_new)
                            .into(rewardImage)
                    } ?: rewardImage.setImageResource(R.drawable.ic_onic_new)
                }
            }
        }
    }

    /**
     * Only the three codes returned by getItemViewType are accepted, and any other code throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER_FOCUSED_REWARD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_focused_reward, parent, false)
                FocusedHeaderViewHolder(ItemFocusedRewardBinding.bind(view))
            }

            VIEW_TYPE_HEADER_OTHER_REWARD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_other_reward, parent, false)
                OtherHeaderViewHolder(ItemOtherRewardBinding.bind(view))
            }

            VIEW_TYPE_REWARD -> {
                val binding =
                    RewardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RewardViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    enum class ClickType {
        VIEW_DETAILS,
        REDEEM
    }
}
