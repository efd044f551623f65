package app.component

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Data and action are parcelled after a marker value, so a copy read back from a parcel keeps both.
 */
class TileButtonFooterComponent() : TileComponent("tile-button-footer-deeplinked") {

  @SerializedName("data")
  private var data: ButtonFooterData?= null

  @SerializedName("action")
  private var action: Action? = null

  // a marker value is written, followed by the data and the action
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
    out.writeParcelable(data, flags)
    out.writeSerializable(action)
  }

  class ButtonFooterCreator : Parcelable.Creator<TileButtonFooterComponent> {
    override fun createFromParcel(parcel: Parcel): TileButtonFooterComponent {
      // Consumes the marker int to keep the read position aligned with writeToParcel.
      parcel.readInt()
      return TileButtonFooterComponent().apply {
        data = parcel.readParcelable(ButtonFooterData::class.java.classLoader)
        action = parcel.readSerializable() as Action?
      }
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

    class ButtonFooterDataCreator : Parcelable.Creator<ButtonFooterData> {
      override fun createFromParcel(parcel: Parcel): ButtonFooterData {
        // Reads the marker back before the title.
        parcel.readInt()
        return ButtonFooterData(parcel.readString() ?: "")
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
