/*
 * Models a text-only tile button: a required ButtonTextData title plus an optional action, read
 * from JSON and parcelled by hand. writeToParcel hands off to ButtonTextData, which writes a
 * marker int and the title, and then appends the action. ButtonTextCreator reads the marker, the
 * title and the action in that same order. Because data can never be null, it has no presence
 * marker of its own.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

data class TileButtonTextComponent(
  @SerializedName("data")
  private var data: ButtonTextData,

  @SerializedName("action")
  private val action: Action?,
) : TileComponent("tile-button-text") {

  override fun writeToParcel(out: Parcel, flags: Int) {
    data.writeToParcel(out, flags)
    out.writeSerializable(action)
  }

  class ButtonTextCreator : Parcelable.Creator<TileButtonTextComponent> {
    override fun createFromParcel(parcel: Parcel): TileButtonTextComponent =
      TileButtonTextComponent(
        ButtonTextData.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as Action?
      )

    override fun newArray(size: Int): Array<TileButtonTextComponent?> =
      arrayOfNulls(size)
  }

  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<TileButtonTextComponent> =
      ButtonTextCreator()
  }

  class ButtonTextData(
    @SerializedName("title")
    private var title: String = "",
  ) : Parcelable {

    override fun describeContents(): Int =
      0

    /**
     * A marker int is written before the title.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
      out.writeString(title)
    }

    class ButtonTextDataCreator : Parcelable.Creator<ButtonTextData> {
      override fun createFromParcel(parcel: Parcel): ButtonTextData {
        // The marker's value is discarded; reading it only moves the parcel position to the title.
        // A null title is turned into an empty string.
        parcel.readInt()
        return ButtonTextData(parcel.readString() ?: "")
      }

      override fun newArray(size: Int): Array<ButtonTextData?> =
        arrayOfNulls(size)
    }

    companion object {
      @JvmField
      @Suppress("UNUSED")
      val CREATOR: Parcelable.Creator<ButtonTextData> =
        ButtonTextDataCreator()
    }
  }

  override fun describeContents(): Int =
    0
}
