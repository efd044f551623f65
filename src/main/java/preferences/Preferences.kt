/*
 * Builds a dynamic proxy for interface T whose calls CategoryProxyHandler answers from the
 * SharedPreferencesStore picked by T's @Category.
 */
package preferences

import androidx.navigation.AppContextHolder
import preferences2.Category
import java.lang.reflect.Proxy

/**
 * The flags interface T served by a proxy over the preferences of its @Category.
 */
internal inline fun <reified T> preferences(): T {
    val type = T::class.java
    val category = type.getAnnotation(Category::class.java)
    // The proxy can only implement an interface, and the category picks the preferences store.
    require(type.isInterface && category != null) {
        "Class $type is not an interface or lacks @Category annotation"
    }
    // The application context must be set in AppContextHolder before the first call.
    val context = AppContextHolder.context
    // Every call builds a new proxy and a new store, so a caller may keep the result and reuse it.
    return Proxy.newProxyInstance(
        context.classLoader,
        arrayOf(type),
        CategoryProxyHandler(SharedPreferencesStore(context, category), type.simpleName)
    ) as T
}
