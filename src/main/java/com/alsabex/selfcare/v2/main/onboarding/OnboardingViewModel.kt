/*
 * Loads onboarding slides from the widget API and publishes them as OnboardingData through the
 * base view model's live data. refresh subscribes to getAppOnboarding and takes the tutorial cards
 * from the first carousel as the main slides. It takes those from the first page widget as the
 * skip slides and converts every card with transformer. A result with no main slides is turned
 * into an error and goes to onError instead of publishData. Each subscription is kept in
 * disposables.
 */
package com.alsabex.selfcare.v2.main.onboarding

import android.graphics.Color
import app.component.TutorialCardAnimatedComponent
import app.tutorial.TutorialSlide
import app.ui.ObservableSchedulerTransformer
import androidx.lifecycle.MutableLiveData
import com.alsabex.localization.localize
import com.alsabex.selfcare.noncircles.ui.multiwidget.api.MultiWidgetApi
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.Observable
import page.component.CarouselComponent
import page.component.PageComponent
import widgets.WidgetList

class OnboardingViewModel(private val quilt: MultiWidgetApi) :
    BaseViewModel<OnboardingViewModel.OnboardingData>() {

    data class OnboardingData(
        val items: List<TutorialSlide>,
        val onSkip: List<TutorialSlide>?,
        val hideOnSkip: Boolean
    )

    val onboardingState: MutableLiveData<OnboardingData> = MutableLiveData()
    override val dataLiveData: MutableLiveData<OnboardingData>
        get() = onboardingState

    override fun onRefreshData() {
        refresh(false)
    }

    /**
     * Any exception inside map reaches onError. This happens when no CarouselComponent exists,
     * because first() has no default, or when its components are null. A missing page widget only
     * yields an empty onSkip list.
     */
    internal fun refresh(hideOnSkip: Boolean) {
        disposables.add(
            quilt.getAppOnboarding()
                .compose(ObservableSchedulerTransformer<WidgetList>(0L))
                .map { widgetList ->
                    val guideWidget =
                        widgetList.widgets.filterIsInstance(CarouselComponent::class.java)
                            .first()
                            .components!!.filterIsInstance<TutorialCardAnimatedComponent>()
                    val pageWidget =
                        widgetList.widgets.filterIsInstance(PageComponent::class.java).firstOrNull()?.components
                            ?.filterIsInstance<TutorialCardAnimatedComponent>() ?: emptyList()
                    // Only slides built from the page widget get parentIsPageWidget set to true.
                    // hideOnSkip is passed through unchanged and is false when the refresh comes
                    // from onRefreshData.
                    OnboardingData(guideWidget.map { transformer(it) },
                        pageWidget.map { transformer(it).apply { parentIsPageWidget = true } },
                        hideOnSkip
                    )
                }
                .flatMap { data ->
                    if (data.items.isEmpty()) Observable.error(Throwable()) else Observable.just(
                        data
                    )
                }
                .subscribe(
                    { publishData(it) },
                    this::onError
                )
        )
    }

    /**
     * Card data must be non-null. bgColor must be a colour string that Color.parseColor accepts,
     * such as "#1A2B3C", or the call throws and the whole load fails through onError. When a card
     * has no buttons, its slide gets an empty map.
     */
    private val transformer: (TutorialCardAnimatedComponent) -> TutorialSlide = {
        val data = it.data!!
        // Buttons are keyed as delivered; the action decides the slide content type
        val buttons = data.buttons?.mapValues { actionCard ->
            when (actionCard.value.action) {
                "back" -> TutorialSlide.SlideContent.TextContent(actionCard.value.getTitle().localize())
                "next" -> TutorialSlide.SlideContent.HtmlContent(actionCard.value.getTitle().localize())
                "skip" -> TutorialSlide.SlideContent.LinkContent(actionCard.value.getTitle().localize())
                else -> TutorialSlide.SlideContent.EmptyContent.EMPTY
            }
        } ?: emptyMap()
        TutorialSlide(
            Color.parseColor(data.bgColor),
            data.title.localize(),
            data.message.localize(),
            data.lottieUrl,
            buttons,
            false
        )
    }
}
