/*
 * Declares the Retrofit endpoint that fetches the app-onboarding widget page, and a Gson
 * TypeAdapterFactory for the polymorphic component types in that response. When Gson asks for an
 * adapter, create looks at the requested raw class. For TileComponent or BaseComponent it builds a
 * QuiltTypeAdapterFactory keyed on the JSON "type" field, pairs each subclass with its label and
 * hands off to that factory. For LoyaltyProgress.Status it returns the status adapter. Every other
 * type gets null, which leaves Gson to use its other factories.
 */
package com.alsabex.selfcare.noncircles.ui.multiwidget.api

import app.component.TileActionIconRightComponent
import app.component.TileButtonComponent
import app.component.TileButtonFooterComponent
import app.component.TileButtonTextComponent
import app.component.TileComponent
import app.component.TileDisclaimerComponent
import app.component.TileDropdownComponent
import app.component.TileElevatedCardDetailListComponent
import app.component.TileElevatedCardImageComponent
import app.component.TileHeaderCenterComponent
import app.component.TileHorizontalComponent
import app.component.TileHorizontalTitleSubtitleComponent
import app.component.TileHtmlTextComponent
import app.component.TileIconGridComponent
import app.component.TileImageComponent
import app.component.TileImageRadioExpandableComponent
import app.component.TileImageTextCheckboxedComponent
import app.component.TileOneLinerComponent
import app.component.TilePromoCodeComponent
import app.component.TileTextComponent
import app.component.TileTextFieldComponent
import app.component.TileVerticalTitleSubtitleComponent
import app.component.TutorialCardAnimatedComponent
import app.component.TileBottomStickyComponent
import com.alsabex.selfcare.noncircles.ui.multiwidget.model.component.LoyaltyProgress
import com.alsabex.api.gson.QuiltTypeAdapterFactory as RuntimeTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import page.component.BaseComponent
import page.component.BorderedListComponent
import page.component.BottomStickyComponent
import page.component.CarouselComponent
import page.component.ListComponent
import page.component.PageComponent
import page.component.PageNavigationBarComponent
import page.component.TileBottomStickyComponent as TileBottomHorizontalStickyComponent
import retrofit2.http.GET
import retrofit2.http.Headers
import widgets.WidgetList

/**
 * Retrofit generates the implementation from these annotations.
 */
interface MultiWidgetApi {
    /**
     * Both fixed headers go out with every call of this method, and the relative path is resolved
     * against the Retrofit instance's base URL.
     */
    @Headers("VLI-Version: v1", "VLI-Prefix: /api")
    @GET("quilt/page/app-onboarding")
    fun getAppOnboarding(): Observable<WidgetList>

    // Resolves polymorphic components through their "type" field.
    companion object : TypeAdapterFactory {
        // The casts hold because each branch runs only when T's raw class equals the class that
        // branch serves.
        @Suppress("UNCHECKED_CAST")
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            // Matching uses exact class equality. A field typed as LoyaltyProgress itself has
            // rawType LoyaltyProgress, so it reaches else and gets null. Only fields declared as
            // one of the base types go through the label lookup.
            val rawType = type.rawType
            return when (rawType) {
                TileComponent::class.java -> {
                    // A fresh factory with every registration is built each time this branch runs.
                    // The "type" argument names the JSON field that carries the label.
                    val adapter = RuntimeTypeAdapterFactory(TileComponent::class.java, "type")
                    // This label must equal the string that LoyaltyProgress passes to the
                    // TileComponent constructor.
                    adapter.registerSubtype(LoyaltyProgress::class.java, "tile-progress-tracker")
                    adapter.registerSubtype(
                        TutorialCardAnimatedComponent::class.java,
                        "tutorial-card-animated"
                    )
                    adapter.registerSubtype(
                        TileDisclaimerComponent::class.java,
                        "tile-disclaimer"
                    )
                    adapter.registerSubtype(
                        TileImageRadioExpandableComponent::class.java,
                        "tile-image-radio-expandable"
                    )
                    adapter.registerSubtype(
                        TileImageTextCheckboxedComponent::class.java,
                        "tile-image-text-checkboxed"
                    )
                    // Labels need not mirror class names: this class is bound to
                    // "tile-button-footer-deeplinked", and the JSON must carry exactly that
                    // string.
                    adapter.registerSubtype(
                        TileButtonFooterComponent::class.java,
                        "tile-button-footer-deeplinked"
                    )
                    adapter.registerSubtype(
                        TileHorizontalComponent::class.java,
                        "tile-horizontal"
                    )
                    adapter.registerSubtype(
                        TileVerticalTitleSubtitleComponent::class.java,
                        "tile-vertical-title-subtitle"
                    )
                    adapter.registerSubtype(
                        TileHorizontalTitleSubtitleComponent::class.java,
                        "tile-horizontal-title-subtitle"
                    )
                    adapter.registerSubtype(
                        TileOneLinerComponent::class.java,
                        "tile-one-liner"
                    )
                    adapter.registerSubtype(
                        TilePromoCodeComponent::class.java,
                        "tile-promo-code"
                    )
                    adapter.registerSubtype(TileImageComponent::class.java, "tile-image")
                    adapter.registerSubtype(
                        TileElevatedCardImageComponent::class.java,
                        "tile-elevated-card-image"
                    )
                    adapter.registerSubtype(
                        TileElevatedCardDetailListComponent::class.java,
                        "tile-elevated-card-detail-list"
                    )
                    adapter.registerSubtype(
                        TileButtonTextComponent::class.java,
                        "tile-button-text"
                    )
                    adapter.registerSubtype(
                        TileActionIconRightComponent::class.java,
                        "tile-action-icon-right"
                    )
                    adapter.registerSubtype(
                        TileButtonComponent::class.java,
                        "tile-button"
                    )
                    adapter.registerSubtype(
                        TileBottomStickyComponent::class.java,
                        "tile-bottom-sticky"
                    )
                    adapter.registerSubtype(
                        TileHeaderCenterComponent::class.java,
                        "tile-header-center"
                    )
                    adapter.registerSubtype(
                        TileTextFieldComponent::class.java,
                        "tile-text-field"
                    )
                    adapter.registerSubtype(
                        TileDropdownComponent::class.java,
                        "tile-dropdown"
                    )
                    adapter.registerSubtype(TileTextComponent::class.java, "tile-text")
                    adapter.registerSubtype(
                        TileHtmlTextComponent::class.java,
                        "tile-html-text"
                    )
                    adapter.registerSubtype(
                        TileIconGridComponent::class.java,
                        "tile-icon-grid"
                    )
                    // Passes Gson and the requested type through unchanged to the configured
                    // factory.
                    adapter.create(gson, type)
                }
                // Page-level components use a separate factory and label set. A tile label such as
                // "tile-text" is registered only in the branch above, not here.
                BaseComponent::class.java -> {
                    val adapter = RuntimeTypeAdapterFactory(BaseComponent::class.java, "type")
                    adapter.registerSubtype(BorderedListComponent::class.java, "bordered-list")
                    adapter.registerSubtype(CarouselComponent::class.java, "carousel")
                    adapter.registerSubtype(PageComponent::class.java, "page")
                    adapter.registerSubtype(ListComponent::class.java, "list")
                    adapter.registerSubtype(
                        BottomStickyComponent::class.java,
                        "bottom-sticky"
                    )
                    // This is page.component.TileBottomStickyComponent, imported under an alias so
                    // it does not clash with the app.component class of the same name. That class
                    // is registered in the tile branch under "tile-bottom-sticky".
                    adapter.registerSubtype(
                        TileBottomHorizontalStickyComponent::class.java,
                        "tile-bottom-horizontal-sticky"
                    )
                    adapter.registerSubtype(
                        PageNavigationBarComponent::class.java,
                        "page-navigation-bar"
                    )
                    adapter.create(gson, type)
                }
                // Status is a plain enum, so it gets the hand-written key adapter. The cast only
                // restates the known TypeAdapter<Status> as TypeAdapter<T>.
                LoyaltyProgress.Status::class.java -> LoyaltyProgress.Status.newTypeAdpter() as TypeAdapter<T>
                else -> null
            }
        }
    }
}
