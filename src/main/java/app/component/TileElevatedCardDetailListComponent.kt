/*
 * Models an elevated card listing detail rows. Each row pairs an optional detail cell with an
 * optional value cell, and each cell carries a title, an icon and an optional action. On the way
 * into a Parcel, data flows down a three-level tree, and on the way out it flows back up. The
 * component writes a presence int and DetailListData, which writes a count and then each
 * DetailRow, which writes a presence int before each of its two DetailCells. Every writer has a
 * matching creator that reads the same fields in the same order.
 */
package app.component

import android.os.Parcel
import android.os.Parcelable
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

data class TileElevatedCardDetailListComponent(
  @SerializedName("data")
  private var data: DetailListData? = null,

  ) : TileComponent("tile-elevated-card-detail-list") {

  class DetailListData(
    @SerializedName("details")
    private var details: List<DetailRow>,
  ) : Parcelable {

    override fun describeContents(): Int =
      0

    override fun writeToParcel(out: Parcel, flags: Int) {
      // The count comes first so the creator knows how many rows to read; without it, the rows
      // would run into whatever follows in the parcel. Two rows, for example, are written as 2,
      // row one, row two.
      out.writeInt(details.size)
      details.forEach { it.writeToParcel(out, flags) }
    }

    class DetailListDataCreator : Parcelable.Creator<DetailListData> {
      /**
       * Reads the count, then calls DetailRow's creator that many times, with each call advancing
       * the parcel past one row. A count of 0 gives an empty list.
       */
      override fun createFromParcel(parcel: Parcel): DetailListData =
        parcel.readInt().let { size ->
          var index = 0
          val content = ArrayList<DetailRow>(size)
          while (index != size) {
            content.add(DetailRow.CREATOR.createFromParcel(parcel))
            index++
          }
          DetailListData(content)
        }

      override fun newArray(size: Int): Array<DetailListData?> =
        arrayOfNulls(size)
    }

    companion object {
      @JvmField
      @Suppress("UNUSED")
      val CREATOR: Parcelable.Creator<DetailListData> =
        DetailListDataCreator()
    }
  }

  class DetailRow(
    @SerializedName("detail")
    private var detail: DetailCell? = null,

    @SerializedName("value")
    private var value: DetailCell? = null,
  ) : Parcelable {

    override fun describeContents(): Int =
      0

    /**
     * A row with only a value cell is written as 0, then 1, then the cell's title, icon and
     * action.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      detail?.let {
        out.writeInt(1)
        it.writeToParcel(out, flags)
      } ?: out.writeInt(0)
      value?.let {
        out.writeInt(1)
        it.writeToParcel(out, flags)
      } ?: out.writeInt(0)
    }

    class DetailRowCreator : Parcelable.Creator<DetailRow> {
      override fun createFromParcel(parcel: Parcel): DetailRow =
        DetailRow(
          if (parcel.readInt() != 0) DetailCell.CREATOR.createFromParcel(parcel) else null,
          if (parcel.readInt() != 0) DetailCell.CREATOR.createFromParcel(parcel) else null
        )

      override fun newArray(size: Int): Array<DetailRow?> =
        arrayOfNulls(size)
    }

    companion object {
      @JvmField
      @Suppress("UNUSED")
      val CREATOR: Parcelable.Creator<DetailRow> =
        DetailRowCreator()
    }
  }

  class DetailCell(
    @SerializedName("title")
    private var title: String? = null,

    @SerializedName("icon")
    private var icon: String? = null,

    @SerializedName("icon_action")
    private var iconAction: Action? = null,
  ) : Parcelable {

    override fun describeContents(): Int =
      0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(title)
      out.writeString(icon)
      // iconAction is optional, so the creator casts the value it reads back to a nullable Action.
      out.writeSerializable(iconAction)
    }

    class DetailCellCreator : Parcelable.Creator<DetailCell> {
      override fun createFromParcel(parcel: Parcel): DetailCell =
        DetailCell(parcel.readString(), parcel.readString(), parcel.readSerializable() as Action?)

      override fun newArray(size: Int): Array<DetailCell?> =
        arrayOfNulls(size)
    }

    companion object {
      @JvmField
      @Suppress("UNUSED")
      val CREATOR: Parcelable.Creator<DetailCell> =
        DetailCellCreator()
    }
  }


  override fun writeToParcel(out: Parcel, flags: Int) {
    data?.let {
      out.writeInt(1)
      it.writeToParcel(out, flags)
    } ?: out.writeInt(0)
  }

  class DetailListCreator : Parcelable.Creator<TileElevatedCardDetailListComponent> {
    override fun createFromParcel(parcel: Parcel): TileElevatedCardDetailListComponent =
      TileElevatedCardDetailListComponent(
        if (parcel.readInt() != 0) DetailListData.CREATOR.createFromParcel(parcel) else null
      )

    override fun newArray(size: Int): Array<TileElevatedCardDetailListComponent?> =
      arrayOfNulls(size)
  }

  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<TileElevatedCardDetailListComponent> =
      DetailListCreator()
  }

  override fun describeContents(): Int =
    0
}
