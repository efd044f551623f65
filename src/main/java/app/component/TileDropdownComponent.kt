/*
 * Models a dropdown tile holding an optional selected value, placeholder and list of options, read
 * from JSON and parcelled by hand. The outer writer adds a presence int before DropdownData.
 * DropdownData writes its two strings and then the list, and the creators read them in that order.
 * A null string or list written here comes back as null, and a list comes back as an ArrayList.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TileDropdownComponent(
  @SerializedName("data")
  private var data: DropdownData? = null,
) : TileComponent("tile-dropdown") {

  class DropdownData(
    @SerializedName("selected_value")
    private var selectedValue: String? = null,
    @SerializedName("placeholder")
    private var placeholder: String? = null,
    @SerializedName("options")
    private var options: List<String>? = null
  ) : Parcelable {

    override fun describeContents(): Int =
      0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(selectedValue)
      out.writeString(placeholder)
      out.writeStringList(options)
    }

    class DropdownDataCreator : Parcelable.Creator<DropdownData> {
      /**
       * Arguments are evaluated left to right, so the first readString yields selectedValue and
       * the second yields placeholder. Swapping the writes would silently swap the fields.
       */
      override fun createFromParcel(parcel: Parcel): DropdownData =
        DropdownData(parcel.readString(), parcel.readString(), parcel.createStringArrayList())

      override fun newArray(size: Int): Array<DropdownData?> =
        arrayOfNulls(size)
    }

    companion object {
      @JvmField
      @Suppress("UNUSED")
      val CREATOR: Parcelable.Creator<DropdownData> =
        DropdownDataCreator()
    }
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    data?.let {
      out.writeInt(1)
      it.writeToParcel(out, flags)
    } ?: out.writeInt(0)
  }

  class DropdownCreator : Parcelable.Creator<TileDropdownComponent> {
    override fun createFromParcel(parcel: Parcel): TileDropdownComponent =
      TileDropdownComponent(
        if (parcel.readInt() != 0) DropdownData.CREATOR.createFromParcel(parcel) else null
      )

    override fun newArray(size: Int): Array<TileDropdownComponent?> =
      arrayOfNulls(size)
  }

  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<TileDropdownComponent> =
      DropdownCreator()
  }

  override fun describeContents(): Int =
    0
}
