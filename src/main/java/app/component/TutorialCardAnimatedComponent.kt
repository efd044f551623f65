/*
 * Models an animated tutorial-card tile whose Data holds a background color, text, an animation
 * URL and keyed buttons. The component's own parcel form is one int marker, which CREATOR reads
 * before returning an empty instance, while Data has a full field-by-field encoding. Data writes
 * four strings, then a presence flag for the buttons map, followed by its size and each key paired
 * with its ActionCard.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import app.widget.model.ActionCard
import com.google.gson.annotations.SerializedName

class TutorialCardAnimatedComponent : TileComponent("tutorial-card-animated"), Parcelable {

    @SerializedName(value = "data")
    var data: Data? = null
        /**
         * The private setter lets outside code read data while only this class or Gson's
         * reflection assigns it.
         */
        private set

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    data class Data(
            @SerializedName("bg_color") val bgColor: String,
            @SerializedName("message") val message: String,
            @SerializedName("title") val title: String,
            @SerializedName("lottie_url") val lottieUrl: String,
            @SerializedName("buttons") val buttons: Map<String, ActionCard>?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(bgColor)
            out.writeString(message)
            out.writeString(title)
            out.writeString(lottieUrl)
            // A null map becomes a single 0, and a map becomes 1, its size, then key/card pairs;
            // for example, two buttons write 1, 2, key1, card1, key2, card2.
            if (buttons == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(buttons.size)
                // The map's iteration order sets the written order, and the reader rebuilds a
                // LinkedHashMap, which keeps that order.
                buttons.forEach { (str: String, card: ActionCard) ->
                    out.writeString(str)
                    card.writeToParcel(out, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                        bgColor = parcel.readString(),
                        message = parcel.readString(),
                        title = parcel.readString(),
                        lottieUrl = parcel.readString(),
                        buttons = if (parcel.readInt() == 0) null else {
                            val size = parcel.readInt()
                            // The initial capacity comes from the written count; each loop pass
                            // reads a key and then leaves the card's bytes to ActionCard.CREATOR,
                            // which must consume exactly what ActionCard.writeToParcel wrote.
                            val buttonsMap = LinkedHashMap<String, ActionCard>(size)
                            for (i in 0 until size) {
                                buttonsMap[parcel.readString()] = ActionCard.CREATOR.createFromParcel(parcel)
                            }
                            buttonsMap
                        }
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TutorialCardAnimatedComponent> {
        override fun createFromParcel(parcel: Parcel): TutorialCardAnimatedComponent {
            // Consumes the marker written by writeToParcel; because data is not written, the
            // result always has data null.
            parcel.readInt()
            return TutorialCardAnimatedComponent()
        }

        override fun newArray(size: Int): Array<TutorialCardAnimatedComponent?> {
            return arrayOfNulls(size)
        }
    }
}
