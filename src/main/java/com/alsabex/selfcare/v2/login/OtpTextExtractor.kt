/*
 * Reads an EditText's text as a String; null input yields "null".
 */
package com.alsabex.selfcare.v2.login

import android.widget.EditText

object OtpTextExtractor : (EditText?) -> String {
  override fun invoke(editText: EditText?): String {
    return editText?.text.toString()
  }
}
