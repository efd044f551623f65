/*
 * Copies fixed bottom dialog settings into a CommonBottomDialog builder when invoked, so an
 * instance can be handed over wherever a builder-configuring lambda is expected.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import com.alsabex.localization.localize
import com.alsabex.selfcare.v2.dialogs.CommonBottomDialog

import app.ui.asDrawable

internal class BottomDialogConfigurator(
    private val title: String?,
    private val subtitle: String?,
    private val image: Int,
    private val positiveButtonText: String?,
    private val isPositiveBtnVisible: Boolean,
    private val negativeButtonText: String?
) : (CommonBottomDialog.Companion.Builder) -> Unit {

    override fun invoke(config: CommonBottomDialog.Companion.Builder) {
        config.title = title
        config.message = subtitle
        // The image is a resource id and is turned into a drawable on each invoke.
        config.image = image.asDrawable()
        // Only the positive button text is localized, and a null stays null; the title, message
        // and negative text are set exactly as given.
        config.positiveButtonText = positiveButtonText?.localize()
        config.isPositiveBtnVisible = isPositiveBtnVisible
        config.negativeButtonText = negativeButtonText
    }
}
