/*
 * Returns the same BoostTracker it was built with on every call.
 */
package app.tracking

class AddonsHolder(private val addons: BoostTracker) : AddonsProvider {
	override fun getAddons(): BoostTracker {
		return  addons
	}
}
