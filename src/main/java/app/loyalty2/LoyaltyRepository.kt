package app.loyalty2

/**
 * Reads a member's loyalty details through its LoyaltyApi.
 */
class LoyaltyRepository(private val loyaltyApi: LoyaltyApi) {

    /** The member's loyalty details; the body carries "activePoints". */
    fun getLoyaltyPointsForUser(serviceInstanceNo: String) = loyaltyApi.getMemberDetails(serviceInstanceNo)
}
