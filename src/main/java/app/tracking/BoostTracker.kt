/*
 * Reports boost clicks and boost purchases; a purchase also carries an optional validity.
 */
package app.tracking

interface BoostTracker {
    fun trackBoostClick(id: String, name: String)
    fun trackBoostBuy(id: String, name: String, validity: String?)
}
