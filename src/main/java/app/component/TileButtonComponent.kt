/*
 * Models a tile button with an optional title and a required action, read from JSON and parcelled
 * by hand. writeToParcel emits a presence int, then the ButtonData title when present, then the
 * serialized action. ButtonCreator reads them back in that order, so the two must stay in step.
 * TileBottomStickyComponent nests this type and calls its writer and CREATOR directly.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

data class TileButtonComponent(
  @SerializedName("data")
  private var data: ButtonData?,

  @SerializedName("action")
  private var action: Action,
) : TileComponent("tile-button") {

  override fun writeToParcel(out: Parcel, flags: Int) {
    (data?.let {
      out.writeInt(1)
      it.writeToParcel(out, flags)
    } ?: out.writeInt(0))
    // Action must be Serializable for this call. The creator casts the value it reads back to a
    // non-null Action, matching the non-null constructor parameter.
    out.writeSerializable(action)
  }

  class ButtonCreator : Parcelable.Creator<TileButtonComponent> {
    override fun createFromParcel(parcel: Parcel): TileButtonComponent =
      TileButtonComponent(
        if (parcel.readInt() != 0) ButtonData.CREATOR.createFromParcel(parcel) else null,
        parcel.readSerializable() as Action
      )

    override fun newArray(size: Int): Array<TileButtonComponent?> =
      arrayOfNulls(size)
  }

  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<TileButtonComponent> =
      ButtonCreator()
  }

  class ButtonData(
    @SerializedName("title")
    private var title: String? = null,
  ) : Parcelable {

    override fun describeContents(): Int =
      0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(title)

    class ButtonDataCreator : Parcelable.Creator<ButtonData> {
      override fun createFromParcel(parcel: Parcel): ButtonData =
        ButtonData(parcel.readString())

      override fun newArray(size: Int): Array<ButtonData?> =
        arrayOfNulls(size)
    }

    companion object {
      @JvmField
      @Suppress("UNUSED")
      val CREATOR: Parcelable.Creator<ButtonData> =
        ButtonDataCreator()
    }
  }

  override fun describeContents(): Int =
    0
}
