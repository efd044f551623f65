package app.widget.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ActionCard() : Parcelable {
	@SerializedName("title")
	private lateinit var title: String

	@SerializedName("action")
	var action: String? = null


	/**
	 * Throws if title was never assigned.
	 */
	fun getTitle(): String {
		return title
	}

	override fun describeContents(): Int {
		return 0
	}

	// A marker value is parcelled, followed by the title and action.
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(1)
		out.writeString(if (::title.isInitialized) title else null)
		out.writeString(action)
	}

	/**
	 * createFromParcel consumes the marker int and restores title and action from the parcel.
	 */
	companion object CREATOR: Parcelable.Creator<ActionCard> {
		override fun createFromParcel(source: Parcel): ActionCard {
			source.readInt()
			val card = ActionCard()
			source.readString()?.let { card.title = it }
			card.action = source.readString()
			return card
		}

		override fun newArray(size: Int): Array<ActionCard?> {
			return arrayOfNulls(size)
		}
	}
}
