/*
 * Builds the app's single Gson instance when Koin starts. Gson is made lenient, given five type
 * adapter factories and given the ExclusionStrategy bound in this module. One of those factories
 * is the "primitives" binding, which the Gson single looks up by name. That factory maps exactly
 * two raw classes, Instant and GradientDrawable, to their adapters. For any other type it returns
 * null, so Gson consults its other factories.
 */
package com.alsabex.selfcare.core.di

import android.graphics.drawable.GradientDrawable
import com.alsabex.api.adapter.WidgetComponentAdapter
import com.alsabex.api.gson.AnnotatedFieldExclusionStrategy
import com.alsabex.api.gson.NullExcludingCollectionTypeAdapterFactory
import com.alsabex.selfcare.core.gson.GradientDrawableTypeAdapter
import com.alsabex.selfcare.core.gson.JavaInstantTypeAdapter
import com.alsabex.selfcare.noncircles.ui.multiwidget.api.MultiWidgetApi
import com.alsabex.selfcare.v2.badges.model.RewardsSvcTypeAdapterFactory
import com.google.gson.ExclusionStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import java.time.Instant
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.google.gson.reflect.TypeToken

/**
 * With createdAtStart, Koin builds these singles at startup, so a failure while building Gson
 * shows up at launch instead of at first injection.
 */
val gsonModule = module(createdAtStart = true) {

    single<ExclusionStrategy> {
        AnnotatedFieldExclusionStrategy()
    }

    single {
        val builder = GsonBuilder()
            .registerTypeAdapterFactory(NullExcludingCollectionTypeAdapterFactory())
            .registerTypeAdapterFactory(
                get<TypeAdapterFactory>(named("primitives"))
            ).registerTypeAdapterFactory(
                RewardsSvcTypeAdapterFactory()
            ).registerTypeAdapterFactory(
                MultiWidgetApi
            ).registerTypeAdapterFactory(
                WidgetComponentAdapter()
            )
        // Lenient parsing accepts some JSON that strict mode rejects, such as unquoted names or
        // single-quoted strings.
        builder.setLenient()
        val strategies = arrayOf(get<ExclusionStrategy>())
        // Each exclusion strategy applies to both serialization and deserialization.
        builder.setExclusionStrategies(*strategies)
        builder.create()
    }

    // This is declared as a factory, so each lookup by the "primitives" qualifier gets a new
    // anonymous instance.
    factory<TypeAdapterFactory>(named("primitives")) {
        object : TypeAdapterFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                // The match uses the exact raw class, so a subclass of GradientDrawable gets no
                // adapter from here.
                return when (type.rawType) {
                    Instant::class.java -> {
                        JavaInstantTypeAdapter() as TypeAdapter<T>
                    }
                    GradientDrawable::class.java -> {
                        GradientDrawableTypeAdapter() as TypeAdapter<T>
                    }
                    else -> {
                        // Returning null tells Gson this factory does not handle the type.
                        null
                    }
                }
            }
        }
    }
}
