package app.help.article

import android.os.Parcel
import android.os.Parcelable

/**
 * id is written before title; reading must keep that order.
 */
data class ArticleSearchResult(val id: Long, val title: String) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(id)
    dest.writeString(title)
  }

  companion object CREATOR : Parcelable.Creator<ArticleSearchResult> {
    override fun createFromParcel(parcel: Parcel): ArticleSearchResult {
      return ArticleSearchResult(parcel.readLong(), parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ArticleSearchResult?> {
      return arrayOfNulls(size)
    }
  }
}
