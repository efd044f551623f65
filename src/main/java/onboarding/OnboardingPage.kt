package onboarding

import android.os.Parcelable
import com.alsabex.selfcare.v2.main.onboarding.data.OnBoardingGuide
import kotlinx.parcelize.Parcelize

/**
 * One step of the onboarding guides: the guide's texts, the circle it highlights on screen, and
 * whether it has been shown.
 */
@Parcelize
data class OnboardingPage(
    val guide: OnBoardingGuide,
    val centerX: Float,
    val centerY: Float,
    val radius: Float,
    var isShown: Boolean = false
) : Parcelable
