/*
 * Gives callers access to a BoostTracker instance.
 */
package app.tracking

interface AddonsProvider {
	fun getAddons(): BoostTracker
}
