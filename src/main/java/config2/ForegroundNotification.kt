/*
 * Holds the text, MIME type and optional link of a notification and sends them through a Parcel in
 * a fixed order: title, message, mimeType, link. The secondary constructor reads them back in that
 * same order, and only link may be null.
 */
package config2

import android.os.Parcel
import android.os.Parcelable

data class ForegroundNotification(
  val title: String,
  val message: String,
  val mimeType: String,
  val link: String?
) : Parcelable {

  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(message)
    parcel.writeString(mimeType)
    parcel.writeString(link)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ForegroundNotification> {
    override fun createFromParcel(parcel: Parcel): ForegroundNotification {
      return ForegroundNotification(parcel)
    }

    override fun newArray(size: Int): Array<ForegroundNotification?> {
      return arrayOfNulls(size)
    }
  }
}
