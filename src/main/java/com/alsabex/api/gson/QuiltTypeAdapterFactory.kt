/*
 * Subtypes are registered with labels, then Gson asks this factory for adapters. Reading turns the
 * JSON into a tree, finds the label and lets Gson's adapter for that subtype build the object;
 * writing does the reverse and adds the label when the output lacks it.
 */
package com.alsabex.api.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads a base type polymorphically: the string in [typeFieldName] picks the registered subtype.
 * An unknown or missing label reads as null, so one unknown item does not fail its whole list.
 */
class QuiltTypeAdapterFactory<B>(private val baseType: Class<B>, private val typeFieldName: String) : TypeAdapterFactory {

    /**
     * Both maps are filled together by registerSubtype; one type registered under two labels stays
     * readable under both but is written with the last label.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<out B>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    /**
     * Register subtypes before Gson first needs the base type, because create copies them into
     * delegates and an adapter already made never sees later ones.
     */
    fun registerSubtype(type: Class<out B>, label: String): QuiltTypeAdapterFactory<B> {
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Exact match only; for any other type, null tells Gson to try its other factories.
        if (type.rawType != baseType) return null
        val jsonAdapter = gson.getAdapter(JsonElement::class.java)
        val delegates = labelToSubtype.mapValues { gson.getAdapter(TypeToken.get(it.value)) }
        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                val element = jsonAdapter.read(reader)
                if (element == null || !element.isJsonObject) return null
                val label = element.asJsonObject.get(typeFieldName)
                // The label must be a primitive; a number 2 matches the label "2".
                val delegate = label?.takeIf { it.isJsonPrimitive }?.let { delegates[it.asString] } ?: return null
                @Suppress("UNCHECKED_CAST")
                return delegate.fromJsonTree(element) as R
            }

            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // Looked up by exact runtime class, so an unregistered subclass gets no label and
                // is written without one.
                val label = subtypeToLabel[(value as Any)::class.java]
                @Suppress("UNCHECKED_CAST")
                val delegate = gson.getAdapter(TypeToken.get((value as Any)::class.java)) as TypeAdapter<Any>
                val tree = delegate.toJsonTree(value)
                if (label != null && tree.isJsonObject && !tree.asJsonObject.has(typeFieldName)) {
                    // Built anew so the label comes first, followed by the subtype's fields in
                    // their order.
                    val copy = JsonObject()
                    copy.add(typeFieldName, JsonPrimitive(label))
                    tree.asJsonObject.entrySet().forEach { copy.add(it.key, it.value) }
                    Streams.write(copy, out)
                } else {
                    Streams.write(tree, out)
                }
            }
        }.nullSafe()
    }

    companion object {
        @JvmStatic
        fun <B> of(baseType: Class<B>, typeFieldName: String): QuiltTypeAdapterFactory<B> =
            QuiltTypeAdapterFactory(baseType, typeFieldName)
    }
}
