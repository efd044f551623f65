/*
 * Declares one boolean flag stored under use_quilt, with a default of true and a countries value
 * of 9 in its annotation.
 */
package app.flags

import app.api.annotations.MethodDescription
import preferences2.Category

@Category(name = "Quilt", sharedPrefName = "use_quilt", desc = "Configure pages that use quilt")
interface QuiltSettings {

    @MethodDescription(key = "onboarding_v2",
                       title = "App onboarding",
                       summary = "The tutorial screen shown on first login",
                       defaultVal = true,
                       countries = 11)
    fun isOnboardingV2Enabled(): Boolean
}
