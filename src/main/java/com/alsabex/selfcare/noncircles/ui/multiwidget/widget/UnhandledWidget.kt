/*
 * Widget that adds nothing of its own to BaseWidget's lifecycle behavior.
 */
package com.alsabex.selfcare.noncircles.ui.multiwidget.widget

class UnhandledWidget : BaseWidget()
