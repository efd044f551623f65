/*
 * Gson exclusion strategy that drops every field carrying the SkipField annotation and never
 * excludes whole classes.
 */
package com.alsabex.api.gson

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class AnnotatedFieldExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return f.annotations.any { it is SkipField }
    }

    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return false
    }
}
