/*
 * Receives events as a category, an action, an integer value and a flag, and can be switched
 * active or inactive.
 */
package events

interface EventListener {
    fun onEvent(category: String, action: String, value: Int, flag: Boolean)
    fun setActive(active: Boolean)
}
