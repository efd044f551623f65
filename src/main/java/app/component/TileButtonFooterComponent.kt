package app.component

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Neither data nor action is parcelled, so both are null after unparcelling.
 */
class TileButtonFooterComponent() : TileComponent("tile-button-footer-deeplinked") {

  @JsonKey("data")
  private var data: ButtonFooterData?= null

  @JsonKey("action")
  private var action: Action? = null

  // no constructor state is parcelled; only a marker value is written
  override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

  class ButtonFooterCreator : Parcelable.Creator<TileButtonFooterComponent> {
    override fun createFromParcel(parcel: Parcel): TileButtonFooterComponent {
      // Consumes the marker int to keep the read position aligned with writeToParcel.
      parcel.readInt()
      return TileButtonFooterComponent()
    }

    override fun newArray(size: Int): Array<TileButtonFooterComponent?> =
      arrayOfNulls(size)
  }

  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<TileButtonFooterComponent> =
      ButtonFooterCreator()
  }

  class ButtonFooterData(
    @JsonKey("title")
    private var title: String = "",
  ) : Parcelable {

    override fun describeContents(): Int =
      0

    /**
     * The title is not written; only a marker int, so an unparcelled copy always gets the empty
     * default title.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    class ButtonFooterDataCreator : Parcelable.Creator<ButtonFooterData> {
      override fun createFromParcel(parcel: Parcel): ButtonFooterData {
        // Reads the marker back before building a default instance.
        parcel.readInt()
        return ButtonFooterData()
      }

      override fun newArray(size: Int): Array<ButtonFooterData?> =
        arrayOfNulls(size)
    }

    companion object {
      @JvmField
      @Suppress("UNUSED")
      val CREATOR: Parcelable.Creator<ButtonFooterData> =
        ButtonFooterDataCreator()
    }
  }

  override fun describeContents(): Int =
    0
}
