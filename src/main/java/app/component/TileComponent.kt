/*
 * Base for parcelable tiles; each subclass passes a fixed "type" string.
 */
package app.component

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

abstract class TileComponent(@SerializedName("type") private val type: String) :
  Parcelable
