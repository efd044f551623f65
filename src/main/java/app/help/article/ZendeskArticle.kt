package app.help.article

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcel field order must match createFromParcel exactly; adding a field means editing both in the
 * same position.
 */
data class ZendeskArticle(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("body") val body: String,
    @SerializedName("section_id") val sectionId: Long,
    @SerializedName("label_names") val labelNames: List<String>
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(id)
    dest.writeString(name)
    dest.writeString(body)
    dest.writeLong(sectionId)
    dest.writeStringList(labelNames)
  }

  companion object CREATOR : Parcelable.Creator<ZendeskArticle> {
    override fun createFromParcel(parcel: Parcel): ZendeskArticle {
      // The non-null assertions fail if the parcel held null strings, which writeToParcel never
      // writes for these fields.
      return ZendeskArticle(
          id = parcel.readLong(),
          name = parcel.readString()!!,
          body = parcel.readString()!!,
          sectionId = parcel.readLong(),
          labelNames = parcel.createStringArrayList()!!
      )
    }

    override fun newArray(size: Int): Array<ZendeskArticle?> {
      return arrayOfNulls(size)
    }
  }
}
