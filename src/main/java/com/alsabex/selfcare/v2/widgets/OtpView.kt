package com.alsabex.selfcare.v2.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Field where the user types a one-time token code.
 */
class OtpView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /** The code typed so far, without surrounding blanks. */
    fun getOTPText(): String = text?.toString()?.trim().orEmpty()
}
