package app.widget.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

class ActionCard() : Parcelable {
	@b_2("title")
	private lateinit var title: String

	@b_2("action")
	var action: String? = null


	/**
	 * Throws if title was never assigned, as happens for cards rebuilt from a parcel.
	 */
	fun getTitle(): String {
		return title
	}

	override fun describeContents(): Int {
		return 0
	}

	// Only a marker value is parcelled; the fields are not written.
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(1)
	}

	/**
	 * createFromParcel consumes the single marker int and returns an empty card, so title and
	 * action are lost across a parcel round trip.
	 */
	companion object CREATOR: Parcelable.Creator<ActionCard> {
		override fun createFromParcel(source: Parcel): ActionCard {
			source.readInt()
			return ActionCard()
		}

		override fun newArray(size: Int): Array<ActionCard?> {
			return arrayOfNulls(size)
		}
	}
}
