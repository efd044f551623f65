/*
 * Single refresh() call for components whose values can be reloaded.
 */
package app.remoteconfig

interface Refreshable {
  fun refresh()
}
