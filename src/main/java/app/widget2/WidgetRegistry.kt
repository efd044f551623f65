/*
 * Keeps private maps from widget type to renderer and to binder, filling only the CAROUSEL entries
 * at construction.
 */
package app.widget2

import binders.CarouselBinder
import renderers.CarouselRenderer
import com.alsabex.selfcare.noncircles.ui.multiwidget.data.WidgetType
import com.google.gson.Gson
import instrumentation.DiscoverInstrumentation

class WidgetRegistry(private val discoverInstrumentation: DiscoverInstrumentation) {

    /**
     * Values are typed Any, so a reader must cast them to the concrete renderer or binder.
     */
    private val widgetRenderers = mutableMapOf<WidgetType, Any>()
    private val widgetBinders   = mutableMapOf<WidgetType, Any>()
    private val gson = Gson()

    init {
        // carousel
        val carouselType = WidgetType.CAROUSEL
        // The binder receives the registry's single Gson instance.
        val carousel = CarouselBinder(gson)
        // The renderer receives the injected instrumentation.
        widgetRenderers[carouselType] = CarouselRenderer(discoverInstrumentation)
        widgetBinders[carouselType] = carousel
    }

}
