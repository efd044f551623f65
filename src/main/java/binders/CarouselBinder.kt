package binders

import com.google.gson.Gson

/**
 * Binds the data of a carousel widget; it reads that data with the Gson instance the widget
 * registry hands it.
 */
class CarouselBinder(val gson: Gson)
