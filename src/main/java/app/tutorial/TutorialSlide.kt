/*
 * Lets a tutorial slide and its named button contents travel through an Android Parcel.
 * writeToParcel writes the fields in a fixed order and TutorialSlideCreator reads them back in
 * exactly that order, so a field added or moved must change both sides together. Each button value
 * goes through writeParcelable, which records its class so that reading uses that subclass's
 * CREATOR; EMPTY is one shared EmptyContent instance.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

data class TutorialSlide(
        var color: Int,
        var title: String,
        var msg: String,
        var lottieUrl: String,
        var buttons: Map<String, SlideContent>,
        var parentIsPageWidget: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(color)
        parcel.writeString(title)
        parcel.writeString(msg)
        parcel.writeString(lottieUrl)
        // Buttons are written as a count followed by key and parcelable pairs; for two buttons the
        // parcel holds 2, key1, value1, key2, value2.
        parcel.apply {
            writeInt(buttons.size)
            for ((key, parcelable) in buttons) {
                writeString(key)
                writeParcelable(parcelable, flags)
            }
        }
        // The Boolean is stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (parentIsPageWidget) 1 else 0)
    }

    /**
     * The msg argument is not kept by the base class; each subclass other than EmptyContent stores
     * and writes its own _msg.
     */
    sealed class SlideContent(msg: String) : Parcelable {

        class EmptyContent : SlideContent("") {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes one int as the whole body; the creator reads exactly one int back.
                parcel.writeInt(1)
            }

            companion object {
                val EMPTY = EmptyContent()

                @JvmField
                val CREATOR: Parcelable.Creator<EmptyContent> = EmptyContentCreator()
            }

            class EmptyContentCreator : Parcelable.Creator<EmptyContent> {

                override fun createFromParcel(source: Parcel): EmptyContent {
                    val placeholder = source.readInt()
                    // Both branches return the shared EMPTY, so deserialising never makes a new
                    // EmptyContent; the int is still read to keep the parcel position aligned.
                    return if (placeholder == 1) EMPTY else EMPTY
                }

                override fun newArray(size: Int): Array<EmptyContent?> = arrayOfNulls(size)
            }
        }

        class LinkContent(val _msg: String) : SlideContent(_msg) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(_msg)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<LinkContent> = LinkContentCreator()
            }

            class LinkContentCreator : Parcelable.Creator<LinkContent> {

                /**
                 * readString()!! throws if the parcel holds a null string at this position, so
                 * _msg is never null.
                 */
                override fun createFromParcel(source: Parcel): LinkContent = LinkContent(
                        source.readString()!!
                )

                override fun newArray(size: Int): Array<LinkContent?> = arrayOfNulls(size)
            }
        }

        class HtmlContent(val _msg: String) : SlideContent(_msg) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(_msg)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<HtmlContent> = HtmlContentCreator()
            }

            class HtmlContentCreator : Parcelable.Creator<HtmlContent> {

                override fun createFromParcel(source: Parcel): HtmlContent = HtmlContent(
                        source.readString()!!
                )

                override fun newArray(size: Int): Array<HtmlContent?> = arrayOfNulls(size)
            }
        }

        class TextContent(val _msg: String) : SlideContent(_msg) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(_msg)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TextContent> = TextContentCreator()
            }

            class TextContentCreator : Parcelable.Creator<TextContent> {

                override fun createFromParcel(source: Parcel): TextContent = TextContent(source.readString()!!)

                override fun newArray(size: Int): Array<TextContent?> = arrayOfNulls(size)
            }
        }
    }

    class TutorialSlideCreator : Parcelable.Creator<TutorialSlide> {
        override fun createFromParcel(source: Parcel): TutorialSlide = source.run {
            val color = readInt()
            val title = readString()!!
            val msg = readString()!!
            val lottieUrl = readString()!!
            val buttons = readInt().let { size ->
                val buttonsMap = LinkedHashMap<String?, SlideContent?>(size)
                for (i in 0 until size) {
                    // The class loader of TutorialSlide is passed so readParcelable can load the
                    // SlideContent subclass named in the parcel.
                    buttonsMap[readString()] = readParcelable(TutorialSlide::class.java.classLoader)
                }
                @Suppress("UNCHECKED_CAST")
                buttonsMap as Map<String, SlideContent>
            }
            val parentIsPageWidget = readInt() != 0
            TutorialSlide(
                    color,
                    title,
                    msg,
                    lottieUrl,
                    buttons,
                    parentIsPageWidget
            )
        }

        /**
         * newArray only allocates a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<TutorialSlide?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TutorialSlide> = TutorialSlideCreator()

    }
}
