/*
 * Declares a single callback that receives a new Float value.
 */
package app.callback

interface ValueListener {
    fun onValueChanged(value: Float)
}
