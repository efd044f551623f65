package com.alsabex.api.gson

/**
 * Marks a field that [AnnotatedFieldExclusionStrategy] leaves out of (de)serialization.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipField
