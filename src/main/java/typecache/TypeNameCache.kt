/*
 * Caches each TypeRef's Java class name in a shared ConcurrentHashMap, asking ClassMapping only on
 * a miss.
 */
package typecache

import java.util.concurrent.ConcurrentHashMap
import jvm.ClassMapping
import reflection.TypeRef

val nameCache: MutableMap<TypeRef<*>, String> = ConcurrentHashMap()

fun TypeRef<*>.nameOf() = nameCache[this] ?: ClassMapping.javaClassOf(this).name.also {
    nameCache[this] = it
}
