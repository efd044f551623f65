/*
 * Models a progress-tracker tile. Gson fills data from JSON, and the tile and its data round-trip
 * through Parcel with hand-written writers and creators. The tile writes a marker int and then
 * data, and Creator skips the int before reading data back. Data writes its fields in a fixed
 * order that DataCreator reads back positionally. Status uses a JSON adapter that maps wire keys
 * to constants.
 */
package com.alsabex.selfcare.noncircles.ui.multiwidget.model.component

import rewardbase.Reward
import analytics2.AbstractAnalyticsAware
import android.os.Parcel
import android.os.Parcelable
import app.component.TileComponent
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * The label passed here matches the subtype label registered for this class in MultiWidgetApi.
 */
class LoyaltyProgress : TileComponent("tile-progress-tracker") {
    @SerializedName("data")
    var data: Data? = null

    override fun describeContents(): Int = 0

    // A marker is written, followed by data.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The written int is read back and discarded by Creator, which then reads data back
        // into the rebuilt tile.
        out.writeInt(1)
        // writeParcelable records data's class before its fields, so a null data is written as
        // null and comes back as null.
        out.writeParcelable(data, flags)
    }

    data class Data(
        @SerializedName("id")
        private val challengeId: String,
        @SerializedName("tileImage")
        private val tileImage: String,
        @SerializedName("title")
        private val title: String,
        @SerializedName("description")
        private val description: String?,
        @SerializedName("rewardImage")
        private val rewardImage: String,
        @SerializedName("rewardText")
        private val rewardText: String,
        @SerializedName("progressionText")
        private val progressionText: String,
        @SerializedName("progressionValue")
        private val progressionValue: Int,
        @SerializedName("status")
        private val status: Status,
        @SerializedName("reward")
        private val reward: Reward
    ) : AbstractAnalyticsAware(), Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Order must match DataCreator: seven strings, an int, the status name, then reward.
         * Swapping two of the strings compiles fine but silently misassigns them.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(challengeId)
            out.writeString(tileImage)
            out.writeString(title)
            out.writeString(description)
            out.writeString(rewardImage)
            out.writeString(rewardText)
            out.writeString(progressionText)
            out.writeInt(progressionValue)
            // Stores the constant name, for example InProgress rather than the JSON key
            // INPROGRESS, because DataCreator restores it with Status.valueOf.
            out.writeString(status.name)
            // Reward must be Parcelable. Its class is written with it so that readParcelable can
            // find the CREATOR through the class loader given in DataCreator.
            out.writeParcelable(reward, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = DataCreator()
        }

        class DataCreator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    Status.valueOf(parcel.readString()),
                    parcel.readParcelable(LoyaltyProgress.Data::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * key is the JSON wire value; the constant name is what gets parcelled.
     */
    enum class Status(val key: String) {
        Claimed("CLAIMED"),
        Unclaimed("CLAIMABLE"),
        InProgress("INPROGRESS");

        companion object {
            // Maps the status key to its enum value; serialization is not supported.
            fun newTypeAdpter(): TypeAdapter<Status> = object : TypeAdapter<Status>() {
                override fun write(out: JsonWriter, status: LoyaltyProgress.Status?) {
                    throw UnsupportedOperationException()
                }

                override fun read(_in: JsonReader): LoyaltyProgress.Status {
                    // A JSON null is rejected rather than mapped, because read must return a
                    // non-null Status.
                    return if (_in.peek() != JsonToken.NULL) {
                        val statusString = _in.nextString()
                        // Matching is exact and case-sensitive: "CLAIMABLE" gives Unclaimed, while
                        // "claimed" or any unknown string throws JsonParseException.
                        when (statusString) {
                            LoyaltyProgress.Status.Claimed.key -> LoyaltyProgress.Status.Claimed
                            LoyaltyProgress.Status.Unclaimed.key -> LoyaltyProgress.Status.Unclaimed
                            LoyaltyProgress.Status.InProgress.key -> LoyaltyProgress.Status.InProgress
                            else -> throw JsonParseException("$statusString is not a valid status!")
                        }
                    } else
                        throw JsonParseException("Status must not be null!")
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyProgress> = Creator()
    }

    class Creator : Parcelable.Creator<LoyaltyProgress> {
        override fun createFromParcel(parcel: Parcel): LoyaltyProgress {
            // Discards the marker int that writeToParcel writes first. Without this read, data
            // would be read from the wrong offset.
            parcel.readInt()
            return LoyaltyProgress().apply {
                data = parcel.readParcelable(LoyaltyProgress.Data::class.java.classLoader)
            }
        }

        override fun newArray(size: Int): Array<LoyaltyProgress?> {
            return arrayOfNulls(size)
        }
    }
}
