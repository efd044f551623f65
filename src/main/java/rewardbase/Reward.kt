package rewardbase

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Base of the reward kinds (rewards2.DirectReward "DIRECT", rewards2.VariableReward "SPIN");
 * [type] names the kind.
 */
abstract class Reward(@SerializedName("type") val type: String) : Parcelable
