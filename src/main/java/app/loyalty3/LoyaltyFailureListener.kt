package app.loyalty3

import com.airbnb.lottie.LottieListener

/**
 * A loyalty slide whose animation cannot be loaded is logged and left blank.
 */
object LoyaltyFailureListener : LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        logging.Logger2.tree.warn("Loyalty animation failed to load: %s", result?.message)
    }
}
