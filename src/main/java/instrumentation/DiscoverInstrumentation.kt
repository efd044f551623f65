package instrumentation

/**
 * Events of the discover widgets (the multi-widget carousel). The renderers that draw those
 * widgets report through it.
 */
interface DiscoverInstrumentation
