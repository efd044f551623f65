package app.help.article

import android.os.Parcel
import android.os.Parcelable

/**
 * id is written before title; reading must keep that order.
 */
internal data class ZDSearchArticle(val id: Long, val title: String) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(id)
    dest.writeString(title)
  }

  companion object CREATOR : Parcelable.Creator<ZDSearchArticle> {
    override fun createFromParcel(parcel: Parcel): ZDSearchArticle {
      return ZDSearchArticle(parcel.readLong(), parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ZDSearchArticle?> {
      return arrayOfNulls(size)
    }
  }
}
