package app.component

import android.os.Parcelable
import json.JsonKey

/**
 * The type string is fixed by each subclass and is not written to the parcel.
 */
abstract class TileComponent(@JsonKey("type") private val type: String) :
  Parcelable
