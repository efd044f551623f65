package app.loyalty2

/**
 * Holds a LoyaltyApi but exposes no operations yet.
 */
internal class LoyaltyRepository(private val loyaltyApi: LoyaltyApi) {
}
