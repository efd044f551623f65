/*
 * Exposes through isActive whether the implementer is currently active.
 */
package app.support.ui

internal interface Activatable {

  val isActive: Boolean
}
