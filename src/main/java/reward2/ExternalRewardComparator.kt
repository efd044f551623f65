/*
 * Orders rewards by their isExternalReward flag using Boolean ordering, so rewards where it is
 * false sort before those where it is true.
 */
package reward2

import com.alsabex.selfcare.data.repository.model.RewardApiResponseMain
import java.util.Comparator

class ExternalRewardComparator() : Comparator<RewardApiResponseMain> {

    override fun compare(
        o1: RewardApiResponseMain,
        o2: RewardApiResponseMain,
    ): Int {
        return o1.isExternalReward().compareTo(o2.isExternalReward())
    }
}
