/*
 * Lists redeemed and expired rewards as separator headings, reward tiles and a closing empty-state
 * caption. getItemViewType returns a ViewType ordinal for each position, and onCreateViewHolder
 * maps that ordinal to a holder. Every holder extends BaseRewardViewHolder, so onBindViewHolder
 * only passes the entry and its position to that holder's bind. A tap on a tile reports the
 * underlying response through onItemClick, and no listener is set on the redeem button here.
 */
package com.alsabex.selfcare.v2.dashboard.reward.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsabex.localization.getString
import com.alsabex.selfcare.data.repository.model.RedeemedRewardResponse
import com.alsabex.selfcare.v2.dashboard.reward.model.RewardState
import com.alsabex.selfcare.v2.dashboard.reward.viewmodel.RedeemedRewardViewModel.RedeemedRewardListItem
import app.databinding.CaptionTextBaseBinding as RewardEmptySeparatorItemBinding
import app.databinding.RewardItemBinding
import app.databinding.TitleBaseBinding as RewardListSeparatorItemBinding
import pk.com.onic.R
import m8.toDateString as formatDate

class RedeemedRewardListAdapter(
    val onItemClick: (item: RedeemedRewardResponse) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing this list does not notify the RecyclerView, so the owner must do that.
     */
    var items: List<RedeemedRewardListItem> = mutableListOf()

    /**
     * Gives onBindViewHolder one bind call for all holders. The position is passed for holders
     * whose look depends on where they sit.
     */
    abstract inner class BaseRewardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: RedeemedRewardListItem, position: Int)
    }

    inner class EmptyDataViewHolder(val binding: RewardEmptySeparatorItemBinding) :
        BaseRewardViewHolder(binding.root) {
        /**
         * The entry is ignored: every Footer shows the same fixed localized caption.
         */
        override fun bind(item: RedeemedRewardListItem, position: Int) {
            binding.caption.text = getString("rewards_you_have_no_older_rewards")
        }
    }

    inner class SeparatorViewHolder(val binding: RewardListSeparatorItemBinding) :
        BaseRewardViewHolder(binding.root) {

        /**
         * The style depends only on the position, not on the entry. The separator at position 0
         * becomes the highlighted freshly-redeemed heading. Any separator further down becomes the
         * older-redeemed heading, with the plain tint and black text. Both branches set text, tint
         * and colour, so a recycled holder never keeps the other style.
         */
        override fun bind(item: RedeemedRewardListItem, position: Int) {
            if (position == 0) {
                binding.titleText.apply {
                    text = getString("rewards_freshly_redeemed")
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.reward_line_separator_highlighted_color
                        )
                    )
                    setTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.purple_hint
                            )
                        )
                    )
                }
            } else {
                binding.titleText.apply {
                    text = getString("rewards_older_redeemed")
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.reward_line_separator_color
                        )
                    )
                    setTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        )
                    )
                }
            }
        }
    }

    inner class RedeemedItemViewHolder(
        val binding: RewardItemBinding
    ) : BaseRewardViewHolder(binding.root) {

        override fun bind(item: RedeemedRewardListItem, position: Int) {
            binding.apply {
                // Only RewardItemModel entries are bound, and getItemViewType routes only those to
                // this holder. The dimming overlay is shown only for EXPIRED rewards. The count
                // view is hidden for every row.
                if (item is RedeemedRewardListItem.RewardItemModel) {
                    tileCard.setOnClickListener {
                        onItemClick(item.response)
                    }
                    // Display title
                    rewardTitle.text = item.response.title
                    // Display Summary
                    rewardSummary.text = item.response.summary
                    // Overlay view
                    overlayView.visibility =
                        if (item.response.state == RewardState.EXPIRED) View.VISIBLE else View.GONE
                    // Button text and style depend on the reward state
                    viewDetail.text = getString("rewards_view_details")
                    btnRedeem.apply {
                        // The state picks both the label and the look. REDEEMED gets the redeemed
                        // label with gray text and a gray background. EXPIRED gets the expired
                        // tag, and any other state gets the redeem label, both with primary-colour
                        // text on the blue shape.
                        text = when (item.response.state) {
                            RewardState.REDEEMED -> getString("rewards_redeemed")
                            RewardState.EXPIRED -> getString("rewards_expired_tag")
                            else -> getString("redeem")
                        }
                        if (item.response.state == RewardState.REDEEMED) {
                            setTextColor(ContextCompat.getColorStateList(context, R.color.gray_stroke))
                            background = ContextCompat.getDrawable(context, R.drawable.bg_button_redeemed_gray)
                        } else {
                            setTextColor(ContextCompat.getColorStateList(context, R.color.colorPrimary))
                            background = ContextCompat.getDrawable(context, R.drawable.button_blue_shape)
                        }
                    }
                    // Apply redemption date
                    redemptionStatus.apply {
                        // EXPIRED rewards show the expiry date of the nested reward. Every other
                        // state shows its redemption date, formatted with the dd-MM-yyyy pattern.
                        text = when (item.response.state) {
                            RewardState.EXPIRED -> "${getString("rewards_expired_on")} ${
                                item.response.reward?.expireAt?.timeInMillis?.formatDate(
                                    "dd-MM-yyyy"
                                )
                            }"

                            else -> {
                                "${getString("redeemed_on_date")} ${
                                    item.response.reward?.redeemedAt?.timeInMillis?.formatDate(
                                        "dd-MM-yyyy"
                                    )
                                }"
                            }
                        }
                    }
                    // Count view
                    count.visibility = View.GONE
                    // Apply logo image to ImageView using Glide
                    item.response.reward?.logoUrl?.let {
                        // Glide loads the logo and uses the default drawable on error. When the
                        // nested reward or its URL is null, the elvis branch sets that drawable
                        // directly.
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

    override fun getItemCount(): Int = items.size

    /**
     * Header2 and Footer are matched by equality, RewardItemModel by type. For example, [Header2,
     * reward, Header2, reward, Footer] yields a highlighted separator, a tile, an older-rewards
     * separator (because it is not at position 0), a tile and the empty caption.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        RedeemedRewardListItem.Header2 -> ViewType.LIST_SEPARATOR.ordinal
        is RedeemedRewardListItem.RewardItemModel -> ViewType.REWARD_ITEM.ordinal
        RedeemedRewardListItem.Footer -> ViewType.EMPTY_DATA.ordinal
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates BaseRewardViewHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseRewardViewHolder).bind(items[position], position)
    }

    /**
     * Codes must match the ordinals from getItemViewType. Any code other than the separator and
     * empty-data ordinals, unknown ones included, falls through to a reward tile instead of
     * throwing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.LIST_SEPARATOR.ordinal -> {
                val binding = DataBindingUtil.inflate<RewardListSeparatorItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.reward_list_separator_item,
                    parent,
                    false
                )
                SeparatorViewHolder(binding)
            }

            ViewType.EMPTY_DATA.ordinal -> {
                val binding = DataBindingUtil.inflate<RewardEmptySeparatorItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.reward_empty_separator_item,
                    parent,
                    false
                )
                EmptyDataViewHolder(binding)
            }

            else -> {
                val binding = RewardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RedeemedItemViewHolder(binding)
            }
        }
    }

    /**
     * Only the ordinals serve as view-type codes, so reordering these entries changes the codes on
     * both sides at once.
     */
    enum class ViewType {
        REWARD_ITEM,
        LIST_SEPARATOR,
        EMPTY_DATA
    }
}
