package subscription2

/**
 * Holds the SubscriptionApi and declares no members of its own.
 */
class SubscriptionController(val subscriptionApi: SubscriptionApi)
