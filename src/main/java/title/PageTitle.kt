/*
 * Parcelable title holder whose parcel form is a single int marker. The title strings are never
 * written, so a round trip yields both fields empty.
 */
package title

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PageTitle : Parcelable {

  @SerializedName("title")
  private var title: String = ""

  @SerializedName("htmlTitle")
  private var htmlTitle: String = ""

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PageTitle> = PageTitleCreator()
  }

  class PageTitleCreator : Parcelable.Creator<PageTitle> {
    override fun createFromParcel(parcel: Parcel): PageTitle {
      // Consumes the marker written by writeToParcel so the parcel position stays aligned.
      parcel.readInt()
      return PageTitle()
    }

    override fun newArray(size: Int): Array<PageTitle?> {
      return arrayOfNulls(size)
    }
  }
}
