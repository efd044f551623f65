/*
 * Builds the two MultiTypeAdapters a quilt page uses: createQuiltAdapter for page sections and
 * quiltAdapter for the tiles inside them. Every delegate is built with the same QuiltViewModel2,
 * so all of them share its state. The tile factory registers a fixed set first, then adds
 * delegates that need a RecyclerView or a tile callback only when the caller supplies them.
 * Neither function keeps what it builds; each call returns a new adapter with new delegates.
 */
package com.alsabex.quilt.adapter

import androidx.recyclerview.widget.RecyclerView
import app.quilt.tiles.*
import app.ui.adapter.DelegateAdapter
import app.ui.adapter.MultiTypeAdapter
import com.alsabex.quilt.adapter.cadapters.*
import com.alsabex.quilt.adapter.wadapters.GridMaxTwoExpandableWidgetAdapter
import quilt.widget.*
import viewmodel.QuiltViewModel2

/**
 * The section registry: one delegate per section type of a quilt page's widget list.
 */
fun createQuiltAdapter(vm: QuiltViewModel2): MultiTypeAdapter = MultiTypeAdapter(
    AddonExpandableWidgetAdapter(vm),
    AddonListDelegate(vm),
    CarouselBannerDelegate(vm),
    MediumCarouselDelegate(vm),
    GridMaxFourDelegate(vm),
    GridMaxTwoDelegate(vm),
    GridMaxTwoExpandableWidgetAdapter(vm),
    NonExpandableGridDelegate(vm),
    BannerCarouselDelegate(vm),
    TitledCarouselDelegate(vm),
    ListCardDelegate(vm),
    HorizontalListDelegate(vm),
    GenericCarouselDelegate(vm),
    SimpleCarouselDelegate(vm),
)

/**
 * The component registry: one delegate per tile type inside a section. A recycler and a tile
 * listener add the tiles that need them.
 */
fun MultiTypeAdapter.Companion.quiltAdapter(
    vm: QuiltViewModel2,
    expandListener: SelectionListener? = null,
    rvAdapter: RecyclerView? = null,
    tileActionListener: ComponentCallback? = null,
): MultiTypeAdapter {
    // A mutable list rather than a direct vararg call, because the optional delegates are appended
    // after it; typed DelegateAdapter<*> so delegates for different tile classes fit in one list.
    // expandListener may be null and goes only to SectionExpanderDelegate.
    val delegates = mutableListOf<DelegateAdapter<*>>(
        DisclaimerAdapter(), AddonSectionDelegate(vm), AddonShopTileDelegate(vm), AddonTileComponentAdapter(vm),
        DealLastTileDelegate(vm), DealTileDelegate(vm), ReferralDelegate(vm), ExploreSectionDelegate(vm),
        GroupAddonShopTileAdapter(vm), LastAddonShopTileDelegate(vm), LastTileDelegate(vm), LastTilePlanCardDelegate(vm),
        LegendDelegate(vm), ExpandableListDelegate(vm), ManageTileDelegate(vm), PlanDetailTileDelegate(vm),
        PlanDetailAllowanceDelegate(vm), PlanDetailHeaderDelegate(vm), PlanDetailCycleDelegate(vm), PlanDetailDelegate(vm),
        RewardDelegate(vm), SubscriptionDelegate(vm), PlanDetailDelegate2(vm), PlanHeaderAdapter(vm),
        PlanSectionHeaderAdapter(vm), PlanTileInfoAdapter(vm), SectionExpanderDelegate(vm, expandListener),
        SectionNonExpanderDelegate(vm), TelcoDetailDelegate(vm), ImageActionRightDelegate(vm), ActivityCardDelegate(vm),
        AddressTileDelegate(vm), BannerTileAdapter(vm), ButtonTileDelegate(vm), SecondaryButtonTileDelegate(vm),
        ButtonTileDelegate2(vm), LoadingTileCardDelegate(vm), TextTileCardDelegate(vm), CreditCardTileDelegate(vm),
        CurrentCycleDelegate(vm), TileCurrentCycleDetailDelegate(vm), TileDetailCardDelegate(vm), DisclaimerTileAdapter(vm),
        ElevatedCardListAdapter(vm), ElevatedCardImageAdapter(vm), ElevatedCardListDelegate(vm), TileTextDelegate2(vm),
        DeleteRightDelegate(vm), NavTileDelegate(vm), HeaderCenterDelegate(vm), HorizontalButtonsDelegate(vm), TextDelegate(vm),
        IconTitleTileDelegate(vm), PlanCardTileAdapter(vm), ImageCenterTileDelegate(vm), TileImageDelegate(vm),
        LatestCounterTileDelegate(vm), MultimediaTileDelegate(vm), NavRightTileDelegate(vm),
        TileNavRightElevatedCardComponentAdapter(vm), NotificationDelegate(vm), NotificationBannerDelegate(vm),
        PaygUsageDelegate(vm), TilePlanCardComponentAdapter(vm), TilePlanCardFullWidthDelegate(vm),
        ProgressTrackerDelegate(vm), RadioRightTileDelegate(vm), RewardTrackerTileDelegate(vm), TileStatusCardDelegate(vm),
        TelcoProfileAdapter(vm), TileTextDelegate(vm), TileTextCenterDelegate(vm), TextInfoTileDelegate(vm),
        ToggleLeftTileDelegate(vm), ToggleTileDelegate(vm), ToggleDelegate(vm), ToggleTileDelegate2(vm),
        TileUsageCardComponentAdapter(vm), TileUsageCardRoamingComponentAdapter(vm), UserGridAdapter(vm),
        UserBaseCardUsageComponentAdapter(vm), UserRoamingCardAdapter(vm), UserRoamingCardUsageComponentAdapter(vm),
    )
    // With no RecyclerView neither optional delegate is registered, so bubble-button and long-term
    // plan tiles get no delegate from this adapter.
    if (rvAdapter != null) {
        delegates.add(TileBubbleButtonDelegate(vm, rvAdapter))
        // Needs both extras: a recycler alone adds one delegate, recycler plus listener adds two,
        // a listener alone adds none.
        if (tileActionListener != null) delegates.add(TilePlanLongTermDelegate(vm, rvAdapter, tileActionListener))
    }
    // The list is spread into the vararg constructor in the order built, with the optional
    // delegates last.
    return MultiTypeAdapter(*delegates.toTypedArray())
}
