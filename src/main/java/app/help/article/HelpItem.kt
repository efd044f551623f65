/*
 * Two parcelable kinds of help entry, each with a nullable title, a nullable link and a sort
 * order. Each writes title, link and sortOrder in that order, and its CREATOR reads them back in
 * the same order, so the two lists must change together. The sealed parent lets a `when` over
 * HelpItem tell links from text.
 */
package app.help.article

import android.os.Parcel
import android.os.Parcelable

sealed class HelpItem : Parcelable {

  abstract val title: String?

  class LinkItem(
      override val title: String?,
      val link: String?,
      val sortOrder: Long
  ) : HelpItem() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(title)
      parcel.writeString(link)
      parcel.writeLong(sortOrder)
    }

    // The companion is named CREATOR so that it becomes the static CREATOR field Android uses to
    // rebuild the item from a Parcel.
    companion object CREATOR : Parcelable.Creator<LinkItem> {
      override fun createFromParcel(parcel: Parcel): LinkItem {
        return LinkItem(parcel.readString(), parcel.readString(), parcel.readLong())
      }

      override fun newArray(size: Int): Array<LinkItem?> {
        return arrayOfNulls(size)
      }
    }
  }

  class TextItem(
      override val title: String?,
      val link: String?,
      val sortOrder: Long
  ) : HelpItem() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(title)
      out.writeString(link)
      out.writeLong(sortOrder)
    }

    companion object CREATOR : Parcelable.Creator<TextItem> {
      override fun createFromParcel(parcel: Parcel): TextItem {
        return TextItem(parcel.readString(), parcel.readString(), parcel.readLong())
      }

      override fun newArray(size: Int): Array<TextItem?> {
        return arrayOfNulls(size)
      }
    }
  }
}
