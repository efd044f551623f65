/*
 * Caches the JVM's available processor count once, when this file's class initializes.
 */
package coroutines

@JvmField
val count: Int = Runtime.getRuntime().availableProcessors()
