/*
 * Models a disclaimer tile whose optional Data holds one text string; data is set as a mutable
 * property, not through a constructor. The creator reads the marker, builds an empty component and
 * then assigns data from readParcelable. readParcelable expects the layout that writeParcelable
 * produced from the same data. Data itself writes and reads only its text.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The data field is parcelled after a marker value, so a copy read back from a parcel keeps its data.
 */
class TileDisclaimerComponent : TileComponent("tile-disclaimer") {
  @SerializedName("data")
  var data: Data?=null

  // a marker value is written, followed by the data
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
    out.writeParcelable(data, flags)
  }

  class TileDisclaimerCreator : Parcelable.Creator<TileDisclaimerComponent> {
    override fun createFromParcel(parcel: Parcel): TileDisclaimerComponent {
      parcel.readInt()
      return TileDisclaimerComponent().apply {
        // The class loader lets readParcelable resolve the nested Data class named in the parcel.
        data = parcel.readParcelable(Data::class.java.classLoader)
      }
    }

    override fun newArray(size: Int): Array<TileDisclaimerComponent?> =
      arrayOfNulls(size)
  }

  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<TileDisclaimerComponent> =
      TileDisclaimerCreator()
  }

  data class Data(
    @SerializedName("text")
    private val text: String,
  ) : Parcelable {

    override fun describeContents(): Int =
      0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(text)

    class DisclaimerDataCreator : Parcelable.Creator<Data> {
      // The !! matches the non-null text parameter; a null string read back would throw here.
      override fun createFromParcel(parcel: Parcel): Data =
        Data(parcel.readString()!!)

      override fun newArray(size: Int): Array<Data?> =
        arrayOfNulls(size)
    }

    companion object {
      @JvmField
      @Suppress("UNUSED")
      val CREATOR: Parcelable.Creator<Data> =
        DisclaimerDataCreator()
    }
  }

  override fun describeContents(): Int =
    0
}
