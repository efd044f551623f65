/*
 * A link to another CallerFrame; a null link ends the chain.
 */
package app.reflect

interface CallerFrame {
    val callerFrame: CallerFrame?
}
