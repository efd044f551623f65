package app.rewards

/**
 * Identifies the account and number a reward is redeemed for.
 */
data class RewardRedeemRequest(
    val serviceAccountId: String,
    val billingAccountId: String,
    val msisdn: String
)
