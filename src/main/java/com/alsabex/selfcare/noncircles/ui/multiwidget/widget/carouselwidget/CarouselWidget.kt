/*
 * Carousel widget that adds nothing of its own to BaseWidget's lifecycle behavior.
 */
package com.alsabex.selfcare.noncircles.ui.multiwidget.widget.carouselwidget

import com.alsabex.selfcare.noncircles.ui.multiwidget.widget.BaseWidget

class CarouselWidget : BaseWidget()
