/*
 * Copies fixed settings into a CommonDialog builder when invoked, so an instance can be passed
 * wherever a builder-configuring lambda is expected.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import com.alsabex.localization.localize
import com.alsabex.selfcare.v2.dialogs.CommonDialog

import app.ui.asDrawable

internal class LoadingDialogConfigurator(
    private val title: String?,
    private val subtitle: String?,
    private val image: Int,
    private val positiveButtonText: String?,
    private val isPositiveBtnVisible: Boolean
) : (CommonDialog.Companion.Builder) -> Unit {

    override fun invoke(config: CommonDialog.Companion.Builder) {
        config.title = title
        config.message = subtitle
        // The image resource id is turned into a drawable on each invoke.
        config.image = image.asDrawable()
        // The positive button text is localized only when it is present; this builder gets no
        // negative button text.
        config.positiveButtonText = positiveButtonText?.localize()
        config.isPositiveBtnVisible = isPositiveBtnVisible
    }
}
