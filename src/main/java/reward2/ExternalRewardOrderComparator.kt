/*
 * Puts internal rewards before external ones by returning -1, 1 or 0 from the two isExternalReward
 * flags; rewards with equal flags tie, so a stable sort keeps their input order.
 */
package reward2

import com.alsabex.selfcare.data.repository.model.RewardApiResponseMain
import java.util.Comparator

class ExternalRewardOrderComparator : Comparator<RewardApiResponseMain> {
    override fun compare(
        o1: RewardApiResponseMain,
        o2: RewardApiResponseMain,
    ): Int {
        return when {
            o1.isExternalReward() && !o2.isExternalReward() -> 1
            !o1.isExternalReward() && o2.isExternalReward() -> -1
            else -> 0
        }
    }
}
