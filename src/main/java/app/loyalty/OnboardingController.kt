/*
 * Contract for an onboarding flow: visibility check, screen for an action, completion mark.
 */
package app.loyalty

import com.alsabex.api.model.common.Action

import app.loyalty3.LoyaltyOnboardingInfo

interface OnboardingController {
    fun markCompleted()
    fun shouldShow(): Boolean
    fun createScreen(action: Action): LoyaltyOnboardingInfo
}
