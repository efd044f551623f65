package billing

/**
 * A request to buy one product, named by its product id.
 */
data class BillingRequest(val productId: String)
