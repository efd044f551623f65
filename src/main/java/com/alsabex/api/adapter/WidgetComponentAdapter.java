/*
 * Tells Gson which concrete class to build when a value is declared as one of two polymorphic base
 * types: section containers or typed card and tile responses. Gson calls create for every type it
 * needs an adapter for, and the method looks only at the raw class. It answers for exactly two
 * classes. For each, it builds a QuiltTypeAdapterFactory keyed on the field name "type", pairs
 * every concrete subtype with one string label through chained registerSubtype calls, and lets
 * that factory produce the adapter. Every other type gets null, which leaves it to the rest of
 * Gson's factory chain.
 */
package com.alsabex.api.adapter;

import addon.sections.BaseSection;
import addon.sections.StubSectionB;
import addon.sections.StubSectionC;
import addon.sections.StubSectionD;
import addon.sections.StickyBottomSection;
import addon.sections.TreasureSection;
import addon.sections.StubSectionG;
import addon.sections.StubSectionH;
import addon.sections.StubSectionI;
import addon.sections.ConfigSection;
import addon.sections.StubSectionK;
import addon.sections.StubSectionL;
import addon.sections.StubSectionM;
import addon.sections.StubSectionN;
import addon.sections.StubSectionO;
import addon.sections.StubSectionP;
import addon.sections.StubSectionQ;
import addon.sections.TreasureInlineSection;
import addon.sections.StubSectionS;
import addon.sections.StubSectionT;

import com.alsabex.api.gson.QuiltTypeAdapterFactory;
import com.alsabex.quilt.repo.model.components.AddonSection;
import com.alsabex.quilt.repo.model.components.AddonShopTile;
import com.alsabex.quilt.repo.model.components.AddonTile;
import com.alsabex.quilt.repo.model.components.DealTile;
import com.alsabex.quilt.repo.model.components.GroupAddonShopTile;
import com.alsabex.quilt.repo.model.components.ManageTile;
import com.alsabex.quilt.repo.model.components.PlanDetailV2;
import com.alsabex.quilt.repo.model.components.PlanTileInfo;
import com.alsabex.quilt.repo.model.components.SubscriptionTileCard;
import com.alsabex.quilt.repo.model.components.ProgressTileCard;
import com.alsabex.quilt.repo.model.components.InfoTileCard;
import com.alsabex.quilt.repo.model.components.SubscriptionCardComponent;
import com.alsabex.quilt.repo.model.components.PlanGroupComponent;
import com.alsabex.quilt.repo.model.components.TelcoDetail;
import com.alsabex.quilt.repo.model.components.TileCurrentCycle;
import com.alsabex.quilt.repo.model.components.TileCurrentCycleDetail;
import com.alsabex.quilt.repo.model.components.TileHorizontalButtons;
import com.alsabex.quilt.repo.model.components.TileIconTitle;
import com.alsabex.quilt.repo.model.components.TilePlanCard;
import com.alsabex.quilt.repo.model.components.TilePlanCardFullWidth;
import com.alsabex.quilt.repo.model.components.TileProgressTracker;
import com.alsabex.quilt.repo.model.components.TileRewardTracker;
import com.alsabex.quilt.repo.model.components.TileStatusCard;
import com.alsabex.quilt.repo.model.components.TileUsageCard;
import com.alsabex.quilt.repo.model.components.TileUsageCardRoaming;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import app.cards.TypedResponse;
import app.cards.TitleOnlyCard;
import app.cards.LogoCard;
import app.cards.ReferralCard;
import app.cards.SectionCard;
import app.cards.NotificationCard;
import app.cards.ActionCardComponent;
import app.cards.LogoCardComponent;
import app.cards.LogoBannerComponent;
import app.cards.ColorTitleComponent;
import app.cards.DetailTile;
import app.cards.PriceTile;
import app.cards.LabelTile;
import app.cards.PromoCard;
import app.cards.TitleSubtitleCard2;
import app.cards.TitleCard;
import app.cards.ActionOnlyCard;
import app.cards.ExpandableCard;
import app.cards.TitleActionCard2;
import app.cards.IconCard2;
import app.cards.ActionCard;
import app.cards.ImageCard2;
import app.cards.ToggleCard;
import app.cards.DualButtonCard;
import app.cards.TitleActionCard;
import app.cards.DescriptionColourCard;
import app.cards.IconActionCard;
import app.cards.UsageListCard;
import app.cards.ActionTitleCard;
import app.cards.SelectableCard;
import app.cards.EmptyTitleCard;
import app.cards.ProfileCard;
import app.cards.StatusCard;
import app.cards.TitleSubtitleCard;
import app.cards.StatusCard2;
import app.cards.LinkCard;
import app.cards.IconCard;
import app.cards.InfoCard;
import app.cards.LayoutCard;
import app.cards.ToggleCard2;
import app.cards.ListComponent;
import app.cards.ToggleWarningComponent;
import app.cards.TitleOnlyComponent;
import app.cards.ToggleHelpComponent;
import app.cards.DetailsComponent;
import app.cards.ToggleLogoComponent;
import app.cards.ElevatedImageComponent;
import app.cards.ActionDataTile;
import app.cards.TileElevatedCardListComponent;
import app.cards.GaugeTile;
import app.cards.SubtitleTile;
import app.cards.ImageTile;
import app.cards.IconActionTile;
import app.cards.GaugeCardTile;
import app.cards.SimNavCard;
import app.cards.HeaderCard;
import app.cards.SubtitleCard;
import app.cards.ImageCard;
import app.cards.ImageOnlyCard;
import app.cards.ImageActionCard;
import app.cards.CountCard;
import app.cards.LinkCard2;
import app.cards.TransactionCard;
import app.cards.LabeledCard;
import app.cards.BannerCard;

/**
 * Holds no state, so a single instance can be registered with a Gson builder and shared across
 * threads. The label tables live inline in the two builder chains rather than in fields.
 * Supporting a new section or card kind means adding one registerSubtype call to the matching
 * chain, with its class and its exact label. A subtype that is left out has no label paired with
 * it under "type".
 */
public final class WidgetComponentAdapter implements TypeAdapterFactory {

    /**
     * Under Gson's factory contract, this returns an adapter for the types it handles and null for
     * all others, so Gson then asks the next registered factory. Gson caches the adapters it gets
     * per type token, so the builder chains below normally run only when a Gson instance first
     * needs BaseSection or TypedResponse, not on every parse. The gson and typeToken arguments are
     * passed unchanged to the inner factory's create.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Generic parameters are dropped here. A List<BaseSection> field has raw type List and
        // does not match itself, but Gson's collection adapter then asks again for the element
        // type BaseSection, which does match. As a result, lists of sections and cards still go
        // through the tables below.
        Class<? super T> rawType = typeToken.getRawType();

        // The comparison is by identity, not isAssignableFrom, so only the exact base class takes
        // this branch. For example, a field typed BaseSection matches, while a field typed
        // ConfigSection does not. Asking for StubSectionB or ConfigSection directly yields null
        // and falls through to Gson's remaining factories, which treat it as an ordinary class
        // with no label lookup.
        if (rawType == BaseSection.class) {
            // Builds the section table. The base class and the discriminator field name "type" are
            // given first, and then each registerSubtype pairs a concrete section class with one
            // label, for example ConfigSection with "grid-max-two" and TreasureSection with
            // "bottom-sticky-floating". Labels that look alike, such as "grid-max-two",
            // "grid-max-two-expandable" and "grid-max-two-non-expandable", are separate strings
            // mapped to three different classes, so a label must match exactly. The finished table
            // then creates the adapter for the same gson and typeToken.
            return QuiltTypeAdapterFactory.of(BaseSection.class, "type")
                    .registerSubtype(StubSectionB.class, "addon-expandable")
                    .registerSubtype(StubSectionC.class, "addon-subscription-list")
                    .registerSubtype(StubSectionD.class, "bottom-sheet")
                    .registerSubtype(StickyBottomSection.class, "bottom-sticky")
                    .registerSubtype(TreasureSection.class, "bottom-sticky-floating")
                    .registerSubtype(StubSectionG.class, "carousel-banner")
                    .registerSubtype(StubSectionH.class, "carousel-medium")
                    .registerSubtype(StubSectionI.class, "grid-max-four")
                    .registerSubtype(ConfigSection.class, "grid-max-two")
                    .registerSubtype(StubSectionK.class, "grid-max-two-expandable")
                    .registerSubtype(StubSectionL.class, "grid-max-two-non-expandable")
                    .registerSubtype(StubSectionM.class, "notification-banner")
                    .registerSubtype(StubSectionN.class, "page-navigation-bar")
                    .registerSubtype(StubSectionO.class, "list")
                    .registerSubtype(StubSectionP.class, "list-card")
                    .registerSubtype(StubSectionQ.class, "list-horizontal")
                    .registerSubtype(TreasureInlineSection.class, "right-bottom-floating")
                    .registerSubtype(StubSectionS.class, "roaming-card-base")
                    .registerSubtype(StubSectionT.class, "user-base-card")
                    .create(gson, typeToken);
        } else if (rawType == TypedResponse.class) {
            // Builds the card and tile table the same way, also under the field name "type". Its
            // subtypes come from two packages, app.cards and the quilt repo model components, and
            // both feed this one table. Many class names do not echo their labels: LogoCard is
            // paired with "deal-last-tile", NotificationCard with "floating-button" and
            // DualButtonCard with "tile-notification". When editing, go by the label string, not
            // the class name. Most labels use hyphens, but "product_popup_bottom_sheet" uses
            // underscores and must stay as written.
            return QuiltTypeAdapterFactory.of(TypedResponse.class, "type")
                    .registerSubtype(TitleOnlyCard.class, "addon-disclaimer")
                    .registerSubtype(AddonSection.class, "addon-section")
                    .registerSubtype(AddonShopTile.class, "addon-shop-tile")
                    .registerSubtype(AddonTile.class, "addon-tile")
                    .registerSubtype(LogoCard.class, "deal-last-tile")
                    .registerSubtype(DealTile.class, "deal-tile")
                    .registerSubtype(ReferralCard.class, "tile-referral")
                    .registerSubtype(SectionCard.class, "explore-section")
                    .registerSubtype(NotificationCard.class, "floating-button")
                    .registerSubtype(GroupAddonShopTile.class, "group-addon-shop-tile")
                    .registerSubtype(ActionCardComponent.class, "last-addon-shop-tile")
                    .registerSubtype(LogoCardComponent.class, "last-tile")
                    .registerSubtype(LogoBannerComponent.class, "last-tile-plan-card")
                    .registerSubtype(ColorTitleComponent.class, "legend")
                    .registerSubtype(SubscriptionTileCard.class, "list-item-expandable")
                    .registerSubtype(ManageTile.class, "manage-tile")
                    .registerSubtype(ProgressTileCard.class, "plan-detail")
                    .registerSubtype(InfoTileCard.class, "plan-detail-allowance")
                    .registerSubtype(DetailTile.class, "plan-detail-header")
                    .registerSubtype(PriceTile.class, "plan-detail-info")
                    .registerSubtype(LabelTile.class, "plan-detail-minimal")
                    .registerSubtype(PromoCard.class, "plan-detail-reward")
                    .registerSubtype(SubscriptionCardComponent.class, "plan-detail-subscription")
                    .registerSubtype(PlanDetailV2.class, "plan-detail-v2")
                    .registerSubtype(TitleSubtitleCard2.class, "plan-header")
                    .registerSubtype(TitleCard.class, "plan-section-header")
                    .registerSubtype(PlanTileInfo.class, "plan-tile-info")
                    .registerSubtype(ActionOnlyCard.class, "product_popup_bottom_sheet")
                    .registerSubtype(ExpandableCard.class, "section-expander")
                    .registerSubtype(TitleActionCard2.class, "section-non-expander")
                    .registerSubtype(TelcoDetail.class, "telco-detail")
                    .registerSubtype(IconCard2.class, "tile-action-icon-right")
                    .registerSubtype(TransactionCard.class, "tile-activity-card")
                    .registerSubtype(ActionCard.class, "tile-address")
                    .registerSubtype(ImageCard2.class, "tile-banner")
                    .registerSubtype(ToggleCard.class, "tile-bubble-button")
                    .registerSubtype(TitleActionCard.class, "tile-button")
                    .registerSubtype(IconActionCard.class, "tile-button-secondary")
                    .registerSubtype(ActionTitleCard.class, "tile-button-secondary-destructive")
                    .registerSubtype(EmptyTitleCard.class, "tile-button-text")
                    .registerSubtype(StatusCard.class, "tile-card-view-loading")
                    .registerSubtype(StatusCard2.class, "tile-card-view-text")
                    .registerSubtype(IconCard.class, "tile-credit-card")
                    .registerSubtype(TileCurrentCycle.class, "tile-current-cycle")
                    .registerSubtype(TileCurrentCycleDetail.class, "tile-current-cycle-detail")
                    .registerSubtype(LayoutCard.class, "tile-data-usage-card")
                    .registerSubtype(ListComponent.class, "tile-detail-card")
                    .registerSubtype(TitleOnlyComponent.class, "tile-disclaimer-left")
                    .registerSubtype(DetailsComponent.class, "tile-elevated-card-detail-list")
                    .registerSubtype(ElevatedImageComponent.class, "tile-elevated-card-image")
                    .registerSubtype(TileElevatedCardListComponent.class, "tile-elevated-card-details")
                    .registerSubtype(SubtitleTile.class, "tile-elevated-card-text")
                    .registerSubtype(IconActionTile.class, "tile-elevated-credit-card")
                    .registerSubtype(SimNavCard.class, "tile-elevated-nav-right")
                    .registerSubtype(HeaderCard.class, "tile-header-center")
                    .registerSubtype(TileHorizontalButtons.class, "tile-horizontal-buttons")
                    .registerSubtype(SubtitleCard.class, "tile-html-text")
                    .registerSubtype(TileIconTitle.class, "tile-icon-title")
                    .registerSubtype(ImageCard.class, "tile-image")
                    .registerSubtype(ImageOnlyCard.class, "tile-image-center")
                    .registerSubtype(ImageActionCard.class, "tile-image-padding")
                    .registerSubtype(CountCard.class, "tile-reward-counter-card")
                    .registerSubtype(LinkCard2.class, "tile-multimedia")
                    .registerSubtype(LabeledCard.class, "tile-nav-right")
                    .registerSubtype(BannerCard.class, "tile-nav-right-elevated-card")
                    .registerSubtype(DualButtonCard.class, "tile-notification")
                    .registerSubtype(DescriptionColourCard.class, "tile-notification-banner")
                    .registerSubtype(UsageListCard.class, "tile-payg-usage-card")
                    .registerSubtype(TilePlanCard.class, "tile-plan-card")
                    .registerSubtype(TilePlanCardFullWidth.class, "tile-plan-card-full-width")
                    .registerSubtype(PlanGroupComponent.class, "tile-plan-long-term-item")
                    .registerSubtype(TileProgressTracker.class, "tile-progress-tracker")
                    .registerSubtype(SelectableCard.class, "tile-radio-right")
                    .registerSubtype(TileRewardTracker.class, "tile-reward-tracker")
                    .registerSubtype(TileStatusCard.class, "tile-status-card")
                    .registerSubtype(ProfileCard.class, "tile-telco-profile")
                    .registerSubtype(TitleSubtitleCard.class, "tile-text")
                    .registerSubtype(LinkCard.class, "tile-text-center")
                    .registerSubtype(InfoCard.class, "tile-text-info")
                    .registerSubtype(ToggleCard2.class, "tile-toggle-left")
                    .registerSubtype(ToggleWarningComponent.class, "tile-toggle-right")
                    .registerSubtype(ToggleHelpComponent.class, "tile-toggle-right-help")
                    .registerSubtype(ToggleLogoComponent.class, "tile-toggle-right-left-icon")
                    .registerSubtype(TileUsageCard.class, "tile-usage-card")
                    .registerSubtype(TileUsageCardRoaming.class, "tile-usage-card-roaming")
                    .registerSubtype(ActionDataTile.class, "tile-user-grid")
                    .registerSubtype(GaugeTile.class, "user-base-card-usage")
                    .registerSubtype(ImageTile.class, "user-roaming-card-default")
                    .registerSubtype(GaugeCardTile.class, "user-roaming-card-usage")
                    .create(gson, typeToken);
        }
        // Reached for every raw type other than the two base classes, such as String or a concrete
        // card class requested directly. Returning null tells Gson that this factory declines the
        // type, so Gson moves on to its other factories instead of failing.
        return null;
    }
}
