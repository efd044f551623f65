/*
 * Builds dynamic proxy implementations of the config interfaces, sending every property read to a
 * ConfigInvocationHandler with the shared CONFIG_RESOLVER. Its mutable fields hold the Gson
 * instance, value resolver and login preference, and other code sets them.
 */
package app.remoteconfig

import com.google.gson.Gson
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import login.LoginPreference

object RemoteConfigProxy {
  @JvmField
  val methodCache = ConcurrentHashMap<Method, MethodInvoker<*>>()
  @JvmField
  var gson = Gson()
  @JvmField
  var provider: ValueResolver? = null
  @JvmField
  var loginPreference: LoginPreference? = null

  fun <T> create(type: Class<T>): T {

    // Only a plain interface is accepted: a class, or an interface that extends another, fails
    // here with IllegalStateException.
    check(type.isInterface && type.interfaces.isEmpty()) { "Class must be an interface and not extend any interface" }

    // The cast is unchecked, but the proxy implements exactly the requested interface.
    return Proxy.newProxyInstance(
        type.classLoader,
        arrayOf<Class<*>>(type),
        ConfigInvocationHandler(MethodConfigResolver.CONFIG_RESOLVER)
    ) as T
  }
}
