/*
 * Fills a `CommonBottomDialog` builder with the localized title and message named by a
 * `MappedError`, plus the ripple error icon. `CommonBottomDialog.make` receives it as the
 * configuration block.
 */
package com.alsabex.selfcare.ui.fragment

import app.ui.DrawableUtils
import com.alsabex.localization.getString
import com.alsabex.selfcare.v2.dialogs.CommonBottomDialog
import pk.com.onic.R
import errors.MappedError

class BottomErrorConfig(private val mappedError: MappedError) :
  (CommonBottomDialog.Companion.Builder) -> Unit {

  override fun invoke(config: CommonBottomDialog.Companion.Builder) {
    config.title = getString(mappedError.titleKey())
    config.message = getString(mappedError.messageKey())
    config.image = DrawableUtils.getDrawable(R.drawable.ic_ripple_error_icon)
  }
}
