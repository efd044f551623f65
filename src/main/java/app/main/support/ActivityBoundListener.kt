/*
 * Declares an OnboardingRepository.OnboardingListener that is built from a MainActivity and has no
 * members of its own.
 */
package app.main.support

import com.alsabex.selfcare.v2.main.MainActivity
import onboarding.OnboardingRepository

class ActivityBoundListener(activity: MainActivity) :
    OnboardingRepository.OnboardingListener
