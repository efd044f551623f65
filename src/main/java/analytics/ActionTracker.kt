/*
 * Declares the tracking calls a screen makes for clicks, button taps, link taps and view loads,
 * each keyed by a view id.
 */
package analytics

interface ActionTracker {
  fun trackClick(viewId: Int, action: Map<String, String>)
  fun trackViewLoaded(viewName: String, viewId: Int, screenInfo: Map<String, String>)

  fun trackButtonClick(viewId: Int, action: Map<String, String>)

  fun trackLinkClick(viewId: Int, action: Map<String, String>)
}
