/*
 * Models a tile that pairs optional icon data with a required action. The tile is read from JSON
 * by its serialized names and carried between Android components as a Parcelable. The outer writer
 * and ActionIconRightCreator must agree on one layout: a presence int, then the IconData body when
 * that int is 1, then the serialized action. IconData writes only its icon string, so its creator
 * reads one string back.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * The "tile-action-icon-right" type string is passed to TileComponent here and is not parcelled,
 * so a copy rebuilt by the creator gets the same type through its constructor.
 */
data class TileActionIconRightComponent(
  @SerializedName("data")
  private var data: IconData?,

  @SerializedName("action")
  private var action: Action,
) : TileComponent("tile-action-icon-right") {

  override fun writeToParcel(out: Parcel, flags: Int) {
    (data?.let {
      out.writeInt(1)
      it.writeToParcel(out, flags)
    } ?: out.writeInt(0))
    out.writeSerializable(action)
  }

  class ActionIconRightCreator : Parcelable.Creator<TileActionIconRightComponent> {
    override fun createFromParcel(parcel: Parcel): TileActionIconRightComponent =
      TileActionIconRightComponent(
        if (parcel.readInt() != 0) IconData.CREATOR.createFromParcel(parcel) else null,
        parcel.readSerializable() as Action
      )

    override fun newArray(size: Int): Array<TileActionIconRightComponent?> =
      arrayOfNulls(size)
  }

  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<TileActionIconRightComponent> =
      ActionIconRightCreator()
  }

  class IconData(
    @SerializedName("icon")
    private var icon: String? = null,
  ) : Parcelable {

    override fun describeContents(): Int =
      0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(icon)

    class IconDataCreator : Parcelable.Creator<IconData> {
      override fun createFromParcel(parcel: Parcel): IconData =
        IconData(parcel.readString())

      override fun newArray(size: Int): Array<IconData?> =
        arrayOfNulls(size)
    }

    companion object {
      @JvmField
      @Suppress("UNUSED")
      val CREATOR: Parcelable.Creator<IconData> =
        IconDataCreator()
    }
  }

  override fun describeContents(): Int =
    0
}
