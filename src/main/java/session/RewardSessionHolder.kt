/*
 * Process-wide mutable fields shared by every caller and lost when the process ends.
 */
package session

/**
 * Holds the order and title that the rewards screen was last opened for, for the rest of the
 * session. Both are null when the screen was opened without them.
 */
class RewardSessionHolder {
    companion object {
        var orderId: String? = null
        var title: String? = null
    }
}
