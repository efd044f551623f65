package app.analytics2

import androidx.fragment.app.q0_2
import com.bumptech.glide.manager.a_2
import app.log.Logger2

class BoostAnalyticsTracker : Analytics2 {
    fun trackBoost(price: Double, dataValue: Float, ecId: String?) {
        Logger2.tag("AnalyticsManagerCommon").log("trackBoost: price=$price, dataValue=$dataValue, ecId=$ecId")
        // A zero price is labelled free. The price is sent as truncated hundredths, so 2.5 becomes
        // 250.
        a_2.T("boostDataAdded", "Boost", if (price == 0.0) "Free Boost Data Added" else "Boost Data Added", q0_2.b(dataValue), (price * 100).toInt())
    }
}
