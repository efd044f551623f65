/*
 * Decides whether loyalty onboarding should appear, records when it is finished, and builds its
 * slides from the remote tutorial config using localized strings.
 */
package app.loyalty

import com.alsabex.api.model.common.Action
import com.alsabex.localization.getString

import app.loyalty3.LoyaltyOnboardingInfo
import app.loyalty3.LoyaltySlide
import app.remoteconfig.LoyaltyFlashConfig

class LoyaltyOnboardingController(
    private val loyaltyOnboardingPreference: LoyaltyOnboardingPreference,
    private val tutorialRepository: LoyaltyFlashConfig
) :
    OnboardingController {
    override fun markCompleted() = loyaltyOnboardingPreference.putBoolean("onboarding_completed", true)

    /**
     * Reads the same "onboarding_completed" key that markCompleted writes; the false default means
     * onboarding shows until it is marked complete.
     */
    override fun shouldShow(): Boolean =
        !loyaltyOnboardingPreference.preferences.getBoolean("onboarding_completed", false)

    override fun createScreen(action: Action): LoyaltyOnboardingInfo {
        // A missing config or item list gives an empty slide list; a null or empty subtitle key
        // gives a null subtitle with no lookup, while the title key is always looked up.
        val slides = tutorialRepository.loyaltyFlashInfo?.loyaltyTutorialItems.orEmpty().map { tutorial ->
            val subtitle = tutorial.subtitleKey?.takeIf { it.isNotEmpty() }?.let(::getString)
            LoyaltySlide(tutorial.lottieImgUrl, getString(tutorial.titleKey), subtitle)
        }
        return LoyaltyOnboardingInfo(slides, getString("loyalty_completion_button_text"), action)
    }
}
