/*
 * Models a sticky bottom tile whose data may hold a TileButtonComponent, a
 * TileButtonTextComponent, both or neither, and flattens that tree into a Parcel. Each level
 * writes a 1 before a present child and a 0 in place of a missing one. Each creator reads those
 * ints in the same order, so writers and creators must be changed together. A tile with only a
 * text button, for example, is written as 1, 0, 1, followed by the text button's own fields.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TileBottomStickyComponent(
  @SerializedName("data")
  private var data: BottomStickyData? = null,

) : TileComponent("tile-bottom-sticky") {

  class BottomStickyData(
    @SerializedName("tile-button")
    private var button: TileButtonComponent? = null,

    @SerializedName("tile-button-text")
    private var buttonText: TileButtonTextComponent? = null

  ) : Parcelable {

    override fun describeContents(): Int =
      0

    override fun writeToParcel(out: Parcel, flags: Int) {
      button?.let {
        out.writeInt(1)
        it.writeToParcel(out, flags)
      } ?: out.writeInt(0)
      buttonText?.let {
        out.writeInt(1)
        it.writeToParcel(out, flags)
      } ?: out.writeInt(0)
    }

    class BottomStickyDataCreator : Parcelable.Creator<BottomStickyData> {
      /**
       * Arguments are evaluated left to right, so the button's marker and body are read before the
       * text button's, matching writeToParcel.
       */
      override fun createFromParcel(parcel: Parcel): BottomStickyData =
        BottomStickyData(
          if (parcel.readInt() != 0) TileButtonComponent.CREATOR.createFromParcel(parcel) else null,
          if (parcel.readInt() != 0) TileButtonTextComponent.CREATOR.createFromParcel(parcel) else null
        )

      override fun newArray(size: Int): Array<BottomStickyData?> =
        arrayOfNulls(size)
    }

    companion object {
      @JvmField
      @Suppress("UNUSED")
      val CREATOR: Parcelable.Creator<BottomStickyData> =
        BottomStickyDataCreator()
    }
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    data?.let {
      out.writeInt(1)
      it.writeToParcel(out, flags)
    } ?: out.writeInt(0)
  }

  class BottomStickyCreator : Parcelable.Creator<TileBottomStickyComponent> {
    override fun createFromParcel(parcel: Parcel): TileBottomStickyComponent =
      TileBottomStickyComponent(
        if (parcel.readInt() != 0) BottomStickyData.CREATOR.createFromParcel(parcel) else null,
      )

    override fun newArray(size: Int): Array<TileBottomStickyComponent?> =
      arrayOfNulls(size)
  }

  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<TileBottomStickyComponent> =
      BottomStickyCreator()
  }

  override fun describeContents(): Int =
    0
}
