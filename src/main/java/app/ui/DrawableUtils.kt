/*
 * Three spellings of one step: getDrawable wraps the id in an IntResource, and fromResource and
 * the Int extension both forward to it.
 */
package app.ui

import androidx.annotation.DrawableRes
import com.alsabex.selfcare.v2.dialogs.CommonDialog

/**
 * Wraps a drawable resource as the image of a common dialog.
 */
object DrawableUtils {
    @JvmStatic
    fun getDrawable(@DrawableRes resId: Int): CommonDialog.AndroidResource<Int, String> =
        CommonDialog.AndroidResource.IntResource(resId)

    @JvmStatic
    fun fromResource(@DrawableRes resId: Int) = getDrawable(resId)
}

fun Int.asDrawable() = DrawableUtils.getDrawable(this)
