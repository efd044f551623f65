/*
 * Answers every call on the dynamic proxy that the preferences() function in Preferences.kt
 * creates.
 */
package preferences

import androidx.preference.PreferenceDataStore
import app.api.annotations.MethodDescription
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Answers the calls made on a flags interface (one with @Category): each method carries
 * @MethodDescription, and its value is read from [store] under that key, with the annotation's
 * default when nothing is stored.
 */
class CategoryProxyHandler(private val store: PreferenceDataStore, private val name: String) : InvocationHandler {

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        // Object methods never reach the store: equals compares identity, hashCode is the identity
        // hash, and any other method, such as toString, returns the interface name.
        if (method.declaringClass == Any::class.java) {
            return when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> name
            }
        }
        // A method without the annotation fails at call time instead of falling back to some
        // default.
        val description = method.getAnnotation(MethodDescription::class.java)
            ?: throw IllegalStateException("$name.${method.name} lacks @MethodDescription")
        // Every value is read with getBoolean, so each flag method must return a boolean.
        return store.getBoolean(description.key, description.defaultVal)
    }
}
