/*
 * Declares the tile-html-text component with an optional HtmlTextData payload holding a title.
 * data is a public @JvmField, so other code can read or assign it directly. Parcelling at both
 * levels writes and reads back a single int marker. A rebuilt component therefore has data null,
 * and a rebuilt HtmlTextData has a null title.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TileHtmlTextComponent : TileComponent {

    @SerializedName("data")
    @JvmField
    var data: HtmlTextData? = null

    constructor() : super("tile-html-text")

    /**
     * Reads and ignores the marker int, keeping the parcel position in step with writeToParcel.
     */
    private constructor(parcel: Parcel) : super("tile-html-text") {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker is written; the fields are not parcelled
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TileHtmlTextComponent> = HtmlTextCreator()
    }

    class HtmlTextData : Parcelable {

        /**
         * Populated only by Gson from key "title"; it stays null after either constructor.
         */
        @SerializedName("title") private var title: String? = null

        constructor() {

        }

        private constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only a marker is written; the fields are not parcelled
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<HtmlTextData> = HtmlTextDataCreator()
        }

        class HtmlTextDataCreator : Parcelable.Creator<HtmlTextData> {

            override fun createFromParcel(parcel: Parcel): HtmlTextData {
                return HtmlTextData(parcel)
            }

            override fun newArray(size: Int): Array<HtmlTextData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class HtmlTextCreator : Parcelable.Creator<TileHtmlTextComponent> {

        override fun createFromParcel(parcel: Parcel): TileHtmlTextComponent {
            return TileHtmlTextComponent(parcel)
        }

        override fun newArray(size: Int): Array<TileHtmlTextComponent?> {
            return arrayOfNulls(size)
        }

    }

}
