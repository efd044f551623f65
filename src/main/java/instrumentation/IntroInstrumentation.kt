/*
 * Three no-argument callbacks, one per tracked intro event.
 */
package instrumentation

/**
 * Events of the intro screens.
 */
interface IntroInstrumentation {
    fun trackGetStartedClick()
    fun trackProfilePageClick()
    fun trackCarouselFirstPageView()
}
