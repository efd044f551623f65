/*
 * Fills a centered `CommonDialog` configuration with the localized title and message named by a
 * `MappedError`. It differs from `BottomErrorConfig` only in its dialog type and the crossed popup
 * icon.
 */
package com.alsabex.selfcare.ui.fragment

import app.ui.DrawableUtils
import com.alsabex.localization.getString
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import pk.com.onic.R
import errors.MappedError

class CommonErrorConfig(private val mappedError: MappedError) :
  (CommonDialog.CommonDialogBuilder.CommonDialogConfig) -> Unit {

  override fun invoke(config: CommonDialog.CommonDialogBuilder.CommonDialogConfig) {
    config.title = getString(mappedError.titleKey())
    config.message = getString(mappedError.messageKey())
    config.image = DrawableUtils.getDrawable(R.drawable.ic_popup_crossed)
  }
}
