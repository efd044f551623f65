/*
 * Callable that takes the reflective argument array, which may be null, and returns a T;
 * RemoteConfigProxy.methodCache maps each Method to one.
 */
package app.remoteconfig

interface MethodInvoker<T> {
  operator fun invoke(args: Array<Any?>?): T
}
