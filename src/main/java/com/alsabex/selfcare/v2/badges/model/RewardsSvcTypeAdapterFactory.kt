/*
 * Returning null from create tells Gson that this factory does not handle the requested type.
 */
package com.alsabex.selfcare.v2.badges.model

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * Gson adapters for the rewards-service badge models. This copy of the app carries none of those
 * models, so every type is left to the factories registered after this one.
 */
class RewardsSvcTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? = null
}
