/*
 * Describes a text-field tile whose fields Gson fills from JSON keys, and which can also travel
 * through an Android Parcel. Writing goes from the outside in: the component writes a presence
 * flag and then its TextFieldData, which writes value, placeholder and a flagged
 * TextFieldValidator, which writes a flagged limit and then the disclaimer. Each CREATOR reads the
 * same fields in the same order, so any change to a writeToParcel must be mirrored in the matching
 * createFromParcel.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * data stays null until Gson assigns it or CREATOR rebuilds it from a parcel.
 */
data class TileTextFieldComponent(@SerializedName("data")
                                  private var data: TextFieldData? = null
)
    : TileComponent("tile-text-field"), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val data = this.data
        // A leading int of 0 or 1 marks whether data follows, because TextFieldData has no null
        // encoding of its own; CREATOR.createFromParcel reads this flag before deciding to call
        // TextFieldData.createFromParcel.
        if (data == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    class TextFieldData(@SerializedName("value")
                        private var value: String? = null,
                        @SerializedName("placeholder")
                        private var placeholder: String? = null,
                        @SerializedName("validator")
                        private var validator: TextFieldValidator? = null,
                        ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeString accepts null, so value and placeholder need no flag, but they must be
            // read back in exactly this order.
            out.writeString(value)
            out.writeString(placeholder)

            val validator = this.validator
            // Same presence-flag pattern as the outer component, so a null validator costs one int
            // and nothing more.
            if (validator == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                validator.writeToParcel(out, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<TextFieldData> {
            override fun createFromParcel(parcel: Parcel): TextFieldData {
                // Named arguments are evaluated in source order here, which matches the write
                // order: value, placeholder, then the validator flag and its body.
                return TextFieldData(
                        value = parcel.readString(),
                        placeholder = parcel.readString(),
                        validator = if (parcel.readInt() == 0) null else TextFieldValidator.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<TextFieldData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class TextFieldValidator(@SerializedName("limit")
                         private var limit: Int? = null,
                         @SerializedName("limit_disclaimer")
                         private var limitDisclaimer: String? = null,
                         ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            val limit = this.limit
            // An Int? cannot be written directly, so null becomes a single 0 and a value becomes 1
            // followed by the number; for example a limit of 140 writes 1, 140, then the
            // disclaimer string.
            if (limit == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(limit)
            }
            out.writeString(limitDisclaimer)
        }

        companion object CREATOR : Parcelable.Creator<TextFieldValidator> {
            override fun createFromParcel(parcel: Parcel): TextFieldValidator {
                // The flag decides whether a second readInt is consumed, which keeps the parcel
                // position aligned for the readString of limitDisclaimer.
                return TextFieldValidator(
                        limit = if (parcel.readInt() == 0) null else parcel.readInt(),
                        limitDisclaimer = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TextFieldValidator?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TileTextFieldComponent> {
        override fun createFromParcel(parcel: Parcel): TileTextFieldComponent {
            // With a flag of 0 nothing more is read and data stays null; otherwise the nested
            // CREATOR consumes the rest.
            return TileTextFieldComponent(
                    data = if (parcel.readInt() == 0) null else TextFieldData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TileTextFieldComponent?> {
            return arrayOfNulls(size)
        }
    }
}
