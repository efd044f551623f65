/*
 * Contract for resetting login state and checking whether submission is allowed.
 */
package app.listeners5

interface LoginStateHandler {
    fun reset()
    fun canSubmit(): Boolean
}
