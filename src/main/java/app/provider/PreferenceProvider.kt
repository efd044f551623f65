/*
 * Declares preference accessors; tutorial state can only be read and language can only be set.
 */
package app.provider

interface PreferenceProvider {
    fun isPushEnabled(): Boolean
    fun setPushEnabled(enabled: Boolean)
    fun isOnboardingShown(): Boolean
    fun setOnboardingShown(shown: Boolean)
    fun isTutorialSeen(): Boolean
    fun setLanguage(language: String)
}
