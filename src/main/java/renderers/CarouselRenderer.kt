package renderers

import instrumentation.DiscoverInstrumentation

/**
 * Draws a carousel widget and reports its events through the discover instrumentation.
 */
class CarouselRenderer(val discoverInstrumentation: DiscoverInstrumentation)
