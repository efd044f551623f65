/*
 * Declares the onboarding state and page operations, with an empty nested listener interface.
 */
package onboarding


interface OnboardingRepository {

    fun markOnboardingShown()
    fun shouldShowOnboarding(): Boolean
    fun getOnboardingPages(): ArrayList<OnboardingPage>
    fun markOnboardingCompleted()

    interface OnboardingListener
}
