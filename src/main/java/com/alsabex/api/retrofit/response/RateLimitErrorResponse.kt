/*
 * Models a rate-limit error body that Gson parses from JSON, and lets the whole tree travel in an
 * Android Parcel. Each class writes its fields in a fixed order in writeToParcel and reads them
 * back in that same order in its Parcel constructor, which its CREATOR companion calls. Nullable
 * child objects go through writeTypedObject and readTypedObject. The root instead writes and reads
 * its Error inline, with no presence marker. Any change to a field list must change the writer and
 * the reader together, or every later field is read from the wrong offset.
 */
package com.alsabex.api.retrofit.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RateLimitErrorResponse(
    val code: Int,
    val error: Error
) : Parcelable {
    /**
     * Reads code, then the Error fields inline. Error comes straight from its CREATOR because
     * writeToParcel calls error.writeToParcel with no null marker, so this path never yields a
     * null error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Error.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        error.writeToParcel(parcel, flags)
    }

    /**
     * No file descriptors are written, so 0 is returned here and in each nested class.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gson fills subtitle from the JSON key description. Renaming the Kotlin property leaves
     * parsing unchanged as long as the annotation stays.
     */
    @Keep
    data class Error(
        @SerializedName("action") val action: Action?,
        @SerializedName("description") val subtitle: String?,
        @SerializedName("title") val title: String?
    ) : Parcelable {
        /**
         * The order action, subtitle, title must match writeToParcel below. readTypedObject
         * returns null when the writer stored a null action.
         */
        constructor(parcel: Parcel) : this(
            action = parcel.readTypedObject(Action.CREATOR),
            subtitle = parcel.readString(),
            title = parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeTypedObject(action, flags)
            parcel.writeString(subtitle)
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        @Keep
        data class Action(
            @SerializedName("data") val actionData: Data?,
            @SerializedName("type") val type: String?
        ) : Parcelable {
            /**
             * Reads actionData before type, as writeToParcel writes them. ScreenAction uses the
             * opposite order, so the two bodies cannot be copied across without swapping.
             */
            constructor(parcel: Parcel) : this(
                actionData = parcel.readTypedObject(Data.CREATOR),
                type = parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeTypedObject(actionData, flags)
                parcel.writeString(type)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Action> {
                override fun createFromParcel(parcel: Parcel): Action {
                    return Action(parcel)
                }

                override fun newArray(size: Int): Array<Action?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Holds only overlayScreen, which may be null both from JSON and across a Parcel through
         * the typed-object marker.
         */
        @Keep
        data class Data(
            @SerializedName("overlay_screen") val overlayScreen: OverlayScreen?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                overlayScreen = parcel.readTypedObject(OverlayScreen.CREATOR)
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeTypedObject(overlayScreen, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(parcel)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @Keep
        data class OverlayScreen(
            @SerializedName("action") val action: ScreenAction?,
            @SerializedName("dismissible") val dismissible: Boolean?,
            @SerializedName("image_url") val imageUrl: String?
        ) : Parcelable {
            /**
             * A nullable Boolean takes up to two ints: a presence flag, then the value. For
             * example, null writes 0 only, so the second readInt is skipped; true writes 1,1 and
             * reads back true; false writes 1,0 and reads back false.
             */
            constructor(parcel: Parcel) : this(
                action = parcel.readTypedObject(ScreenAction.CREATOR),
                dismissible = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                imageUrl = parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeTypedObject(action, flags)
                // The flag is needed because a plain int has no null. Writing only 0 or 1 would
                // turn a null dismissible into false after a round trip.
                if (dismissible == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (dismissible) 1 else 0)
                }
                parcel.writeString(imageUrl)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<OverlayScreen> {
                override fun createFromParcel(parcel: Parcel): OverlayScreen {
                    return OverlayScreen(parcel)
                }

                override fun newArray(size: Int): Array<OverlayScreen?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @Keep
        data class ScreenAction(
            @SerializedName("type") val type: String?,
            @SerializedName("data") val data: ScreenData?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                type = parcel.readString(),
                data = parcel.readTypedObject(ScreenData.CREATOR)
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type)
                parcel.writeTypedObject(data, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR: Parcelable.Creator<ScreenAction> {
                override fun createFromParcel(parcel: Parcel): ScreenAction {
                    return ScreenAction(parcel)
                }

                override fun newArray(size: Int): Array<ScreenAction?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @Keep
        data class ScreenData(
            @SerializedName("deeplink") val deeplink: Deeplink?,
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                deeplink = parcel.readTypedObject(Deeplink.CREATOR)
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeTypedObject(deeplink, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ScreenData> {
                override fun createFromParcel(parcel: Parcel): ScreenData {
                    return ScreenData(parcel)
                }

                override fun newArray(size: Int): Array<ScreenData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Maps the JSON key link to url. The single string is written and read on its own, so an
         * absent link round-trips as null.
         */
        @Keep
        data class Deeplink(
            @SerializedName("link") val url: String?,
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                url = parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Deeplink> {
                override fun createFromParcel(parcel: Parcel): Deeplink {
                    return Deeplink(parcel)
                }

                override fun newArray(size: Int): Array<Deeplink?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android's
         * Parcelable lookup uses. Each nested class repeats this pattern.
         */
        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(parcel)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Entry point for unparcelling the root. newArray returns an array of nulls of the requested
     * size; for example, size 3 gives three empty slots.
     */
    companion object CREATOR : Parcelable.Creator<RateLimitErrorResponse> {
        override fun createFromParcel(parcel: Parcel): RateLimitErrorResponse {
            return RateLimitErrorResponse(parcel)
        }

        override fun newArray(size: Int): Array<RateLimitErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
