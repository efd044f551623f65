/*
 * Reward benefit model read through Gson and passed between Android components as a Parcelable
 * written by hand. equals, hashCode and toString cover all six fields, and toString labels
 * description and terms as desc and disclaimer. writeToParcel and createFromParcel must keep the
 * same field order: five strings, then the action.
 */
package rewards

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Parcelable by hand; the SerializedName names are the serialized field keys.
 */
data class RewardBenefit(
  @SerializedName("id")
  private val id: String,
  @SerializedName("title")
  private val title: String,
  @SerializedName("description")
  private val description: String?,
  @SerializedName("tnc")
  private val termsAndConditions: String?,
  @SerializedName("image")
  private val imageUrl: String?,
  @SerializedName("action")
  private val action: Action?
) : Parcelable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RewardBenefit) return false
    if (id != other.id) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (termsAndConditions != other.termsAndConditions) return false
    if (imageUrl != other.imageUrl) return false
    if (action != other.action) return false
    return true
  }

  /**
   * Uses a 31-multiplier hash over the same fields equals compares, with null fields adding 0, so
   * equal objects always hash alike.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (termsAndConditions?.hashCode() ?: 0)
    result = 31 * result + (imageUrl?.hashCode() ?: 0)
    result = 31 * result + (action?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "RewardBenefit(id=$id, title=$title, desc=$description, disclaimer=$termsAndConditions, image=$imageUrl, action=$action)"
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  override fun describeContents() = 0

  /**
   * The order must match createFromParcel exactly; action goes through Java serialization rather
   * than the Parcelable mechanism.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(id)
      writeString(title)
      writeString(description)
      writeString(termsAndConditions)
      writeString(imageUrl)
      writeSerializable(action)
    }
  }

  companion object CREATOR : Parcelable.Creator<RewardBenefit> {
    /**
     * Reads fields in write order. id and title use !!, so a null there throws
     * NullPointerException, while the other fields may be null.
     */
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
      RewardBenefit(
          readString()!!,
          readString()!!,
          readString(),
          readString(),
          readString(),
          readSerializable() as Action?
      )
    }

    /**
     * Returns an array of nulls for the framework to fill.
     */
    override fun newArray(size: Int): Array<RewardBenefit?> = arrayOfNulls(size)
  }
}
