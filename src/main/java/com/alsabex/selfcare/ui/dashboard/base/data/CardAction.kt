/*
 * Describes what a card does when acted on: a Type plus optional payloads for each kind of action,
 * all of which can be passed between Android components through a Parcel. Each class writes its
 * fields in writeToParcel in a fixed order, and its Parcel constructor, reached through the
 * companion CREATOR, reads them back in exactly that order. The outer CardAction writes its type
 * name first. Then, for each of the six payload slots, it writes an int flag (1 present, 0
 * absent), followed by that payload's own fields only when the flag is 1. Changing the order or
 * the field set on one side without the other misreads every value after it.
 */
package com.alsabex.selfcare.ui.dashboard.base.data

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseAction

/**
 * Every property has a default, so CardAction() gives Type.NONE with no payloads; this class does
 * not tie which payload is filled to the chosen type.
 */
data class CardAction(
    val type: Type = Type.NONE,
    val deepLinkInfo: DeepLinkInfo? = null,
    val shareOnIG: ShareOnIG? = null,
    val redirectionLinkInfo: RedirectionLinkInfo? = null,
    val popupInfo: PopupInfo? = null,
    val popup: PopupInfo? = null,
    val overlayData: OverlayData? = null,
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: the type name, then, for each payload, an int flag
     * where any nonzero value means the payload's fields follow. Type.valueOf throws if the stored
     * name is not a constant of Type, and the !! throws if the name string is null.
     */
    constructor(parcel: Parcel) : this(
        type = Type.valueOf(parcel.readString()!!),
        deepLinkInfo = if (parcel.readInt() != 0) DeepLinkInfo.createFromParcel(parcel) else null,
        shareOnIG = if (parcel.readInt() != 0) ShareOnIG.createFromParcel(parcel) else null,
        redirectionLinkInfo = if (parcel.readInt() != 0) RedirectionLinkInfo.createFromParcel(parcel) else null,
        popupInfo = if (parcel.readInt() != 0) PopupInfo.createFromParcel(parcel) else null,
        popup = if (parcel.readInt() != 0) PopupInfo.createFromParcel(parcel) else null,
        overlayData = if (parcel.readInt() != 0) OverlayData.createFromParcel(parcel) else null
    ) {
    }

    /**
     * For a DEEP_LINK action holding only deepLinkInfo, the parcel gets "DEEP_LINK", 1, the link
     * string, then 0 five times for the absent payloads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        // The elvis branch runs only when the field is null; for a present payload, let returns
        // Unit, which is non-null, so no 0 flag follows its fields.
        deepLinkInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        shareOnIG?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        redirectionLinkInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        popupInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        popup?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        overlayData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returning 0 declares that none of these values carry file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both strings may be null; writeString and readString carry null through unchanged.
     */
    data class ShareOnIG(
        val imageUrl: String?,
        val format: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageUrl)
            parcel.writeString(format)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds the static field named CREATOR to rebuild instances, and naming the
         * companion CREATOR makes Kotlin emit that field.
         */
        companion object CREATOR : Parcelable.Creator<ShareOnIG> {
            override fun createFromParcel(parcel: Parcel): ShareOnIG {
                return ShareOnIG(parcel)
            }

            override fun newArray(size: Int): Array<ShareOnIG?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the card's fields and its popup fields side by side, plus an optional button and an
     * enabled flag.
     */
    data class PopupInfo(
        val id: String?,
        val title: String?,
        val subtitle: String?,
        val description: String?,
        val price: String?,
        val image_url: String?,
        val popup_description: String?,
        val popup_subtitle: String?,
        val popup_title: String?,
        val button: BaseAction.Button?,
        val type: String?,
        val enabled: Boolean
    ) : Parcelable {
        /**
         * The cast is to a nullable type, so a null button written by writeSerializable comes back
         * as null instead of failing.
         */
        constructor(parcel: Parcel) : this(
            id = parcel.readString(),
            title = parcel.readString(),
            subtitle = parcel.readString(),
            description = parcel.readString(),
            price = parcel.readString(),
            image_url = parcel.readString(),
            popup_description = parcel.readString(),
            popup_subtitle = parcel.readString(),
            popup_title = parcel.readString(),
            button = parcel.readSerializable() as BaseAction.Button?,
            type = parcel.readString(),
            enabled = parcel.readInt() != 0,
        )

        /**
         * Writes the twelve fields in the constructor's read order; enabled is stored as 1 or 0
         * and read back as true for any nonzero int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(id)
                writeString(title)
                writeString(subtitle)
                writeString(description)
                writeString(price)
                writeString(image_url)
                writeString(popup_description)
                writeString(popup_subtitle)
                writeString(popup_title)
                writeSerializable(button)
                writeString(type)
                writeInt(if (enabled) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PopupInfo> {
            override fun createFromParcel(parcel: Parcel): PopupInfo {
                return PopupInfo(parcel)
            }

            override fun newArray(size: Int): Array<PopupInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * screenItemId is a plain int, so it always round-trips with no null case.
     */
    data class RedirectionLinkInfo(
        val screenItemId: Int
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(screenItemId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RedirectionLinkInfo> {
            override fun createFromParcel(parcel: Parcel): RedirectionLinkInfo {
                return RedirectionLinkInfo(parcel)
            }

            override fun newArray(size: Int): Array<RedirectionLinkInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DeepLinkInfo(
        val link: String
    ) : Parcelable {
        /**
         * link is non-null, so a null string in the parcel fails here with a NullPointerException.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(link)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DeepLinkInfo> {
            override fun createFromParcel(parcel: Parcel): DeepLinkInfo {
                return DeepLinkInfo(parcel)
            }

            override fun newArray(size: Int): Array<DeepLinkInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class OverlayData(
        val imageUrl: String,
        val deepLink: String,
        val dismissible: Boolean,
    ) : Parcelable {
        /**
         * Both strings must be present or the !! throws; dismissible is read as true for any
         * nonzero int.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageUrl)
            parcel.writeString(deepLink)
            parcel.writeInt(if (dismissible) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OverlayData> {
            override fun createFromParcel(parcel: Parcel): OverlayData {
                return OverlayData(parcel)
            }

            override fun newArray(size: Int): Array<OverlayData?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Only the constant's name travels in the parcel, so renaming or removing a constant makes
     * parcels written with the earlier name fail in valueOf.
     */
    enum class Type {
        DEEP_LINK, POPUP, WEB_VIEW, OVERLAY, REDIRECTION, NONE, SHARE_ON_IG
    }

    /**
     * The entry point Android uses to rebuild a CardAction; it delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<CardAction> {
        override fun createFromParcel(parcel: Parcel): CardAction {
            return CardAction(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator expects
         * for typed arrays.
         */
        override fun newArray(size: Int): Array<CardAction?> {
            return arrayOfNulls(size)
        }
    }
}
