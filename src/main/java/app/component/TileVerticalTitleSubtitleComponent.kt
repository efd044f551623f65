/*
 * Declares a vertical title-subtitle tile whose data and action fields Gson fills from JSON keys.
 * Its Parcelable support writes only one int marker, and both CREATOR implementations consume that
 * int and return a newly constructed object, so none of the field values travel through the
 * parcel.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class TileVerticalTitleSubtitleComponent : TileComponent("tile-vertical-title-subtitle"), Parcelable {
    @SerializedName("data")
    private var data: TitleSubtitleData? = null

    @SerializedName("action")
    private var action: Action? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class TitleSubtitleData: Parcelable {
        @SerializedName("title")
        private var title: String = ""

        @SerializedName("subTitle")
        private var subTitle: String = ""

        /**
         * The default amount is zero built from its string form, which gives a value of 0.0 with a
         * scale of 1.
         */
        @SerializedName("amount")
        private var amount: BigDecimal = BigDecimal(0.0.toString())

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<TitleSubtitleData> {
            override fun createFromParcel(parcel: Parcel): TitleSubtitleData {
                // Reading the marker moves the parcel past this object's bytes; the result keeps
                // the default empty title, subTitle and zero amount.
                parcel.readInt()
                return TitleSubtitleData()
            }

            override fun newArray(size: Int): Array<TitleSubtitleData?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TileVerticalTitleSubtitleComponent> {
        override fun createFromParcel(parcel: Parcel): TileVerticalTitleSubtitleComponent {
            // Consumes the single marker written by writeToParcel; the returned instance has data
            // and action null.
            parcel.readInt()
            return TileVerticalTitleSubtitleComponent()
        }

        override fun newArray(size: Int): Array<TileVerticalTitleSubtitleComponent?> {
            return arrayOfNulls(size)
        }
    }
}
